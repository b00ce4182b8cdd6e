/*
 * Lazily opens the database file imooc.db and caches one DaoSession in a static field.
 * insertSearchPOIBean uses that session to insert a SearchPOIBean only when no stored row has the
 * same title.
 */
package com.example.jiuapp.greendao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.jiuapp.greendao.entity.DaoMaster;
import com.example.jiuapp.greendao.entity.DaoSession;
import com.example.jiuapp.uibean.SearchPOIBean;
import com.example.jiuapp.uibean.SearchPOIBeanDao;
import com.example.jiuapp.util.EmptyUtil;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBUtil {

    static DaoSession daoSession;

    public static DaoSession getDao(Context context) {
        // Only the first call opens a writable database and creates the session. Later calls
        // return the cached session and ignore their context argument.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "imooc.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster master = new DaoMaster(db);
            daoSession = master.newSession();
        }
        return daoSession;
    }
    
    public static void insertSearchPOIBean(Context context,SearchPOIBean bean){
        DaoSession daoSession = DBUtil.getDao(context);
        SearchPOIBeanDao dao = daoSession.getSearchPOIBeanDao();
        QueryBuilder<SearchPOIBean> builder = dao.queryBuilder()
                .where(SearchPOIBeanDao.Properties.Title.eq(bean.title));

        // The query lists stored rows whose title equals bean.title. The insert runs only when
        // EmptyUtil does not report that list as non-empty, so a duplicate title is skipped.
        if (!EmptyUtil.isNotEmpty(builder.list())) {
            dao.insert(bean);
        }
    }

}
