/*
 * Makes a view close the activity held by BaseProcess when the view is tapped.
 */
package com.example.jiuapp.process;

import android.app.Activity;
import android.view.View;

public class BackProcess extends BaseProcess {

    public BackProcess(Activity activity) {
        super(activity);
    }

    public void processBack(View v) {
        // Setting this listener replaces any click listener already on v.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }


}
