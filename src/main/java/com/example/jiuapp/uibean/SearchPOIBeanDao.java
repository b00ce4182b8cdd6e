/*
 * Maps SearchPOIBean to the SQLite table SEARCH_POIBEAN for the greenDAO framework. Properties
 * fixes each field's column ordinal. createTable builds the columns in that same order, bindValues
 * writes an entity into a statement at ordinal plus one, and readEntity reads a row back starting
 * at a cursor offset. The _id column is the key: rows inserted without an id get one from SQLite,
 * and updateKeyAfterInsert copies it back into the entity.
 */
package com.example.jiuapp.uibean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.jiuapp.greendao.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchPOIBeanDao extends AbstractDao<SearchPOIBean, Long> {

    public static final String TABLENAME = "SEARCH_POIBEAN";

    /**
     * Properties of entity SearchPOIBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match createTable's column order and the bind and read positions below; Id
         * is flagged as the primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property Lat = new Property(4, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, String.class, "lng", false, "LNG");
    }


    public SearchPOIBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchPOIBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run against a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_POIBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA\" TEXT," + // 1: area
                "\"TITLE\" TEXT," + // 2: title
                "\"DETAIL\" TEXT," + // 3: detail
                "\"LAT\" TEXT," + // 4: lat
                "\"LNG\" TEXT);"); // 5: lng
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_POIBEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchPOIBean entity) {
        // Statements are reused between entities, and null fields skip binding, so clearing first
        // makes a skipped column go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id, position 1 stays NULL, and the AUTOINCREMENT key assigns the next id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(5, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(6, lng);
        }
    }

    /**
     * Makes the same bindings as the method above, for the platform statement type; keep the two
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchPOIBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(5, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(6, lng);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchPOIBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal, so offset 0 reads _id from column
        // 0 and LNG from column 5. NULL columns become null fields, which replace the bean's
        // default title and detail text.
        SearchPOIBean entity = new SearchPOIBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lat
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lng
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchPOIBean entity, int offset) {
        // The null-or-long expression has type Long, so this calls setId(Long), and a NULL column
        // clears the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLng(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchPOIBean entity, long rowId) {
        // rowId is SQLite's row id, which an INTEGER PRIMARY KEY column shares, so it equals the
        // _id just stored; the primitive argument selects setId(long).
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SearchPOIBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SearchPOIBean entity) {
        // entity must not be null here, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO issue updates for these entities by key.
        return true;
    }

}
