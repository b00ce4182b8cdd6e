// A replacement for the Luban image compressor (top.zibin:Luban), which is not served, written from the app's calls (LubanUtil).
package top.zibin.luban;

import java.io.File;

/**
 * A small replacement for Luban (top.zibin:Luban), which is not served, written from the app's
 * calls: the callbacks of one compression, all on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
