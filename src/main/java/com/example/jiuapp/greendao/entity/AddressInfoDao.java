/*
 * Maps AddressInfo objects to and from the ADDRESS_INFO SQLite table for greenDAO. createTable and
 * dropTable manage the schema. Each bindValues overload writes an entity's six fields into a
 * prepared statement at positions 1 to 6. The readEntity methods read the same six columns back
 * from a cursor, starting at a given offset. After an insert, updateKeyAfterInsert copies the
 * generated row id into the entity. The column order in createTable, the bind positions, the
 * cursor offsets and the Properties ordinals must all stay in the same order.
 */
package com.example.jiuapp.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AddressInfoDao extends AbstractDao<AddressInfo, Long> {

    public static final String TABLENAME = "ADDRESS_INFO";

    public AddressInfoDao(DaoConfig config) {
        super(config);
    }

    public AddressInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters because the quoted table name follows directly. With
        // ifNotExists set, calling this on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the autoincrement primary key. The other five columns are nullable TEXT, so lat
        // and lng are stored as text, not numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," +
                "\"AREA\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"DETAIL\" TEXT," +
                "\"LAT\" TEXT," +
                "\"LNG\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressInfo entity) {
        // Clearing comes first because a null field skips its bind call. Without it, a reused
        // statement would keep the previous entity's value at that position. After clearing, any
        // unbound position is written as SQL NULL.
        stmt.clearBindings();
 
        // The id is always bound at position 1, so the entity's id value is passed to the
        // statement on every insert.
        stmt.bindLong(1, entity.getId());
 
        // A null string is left unbound, so after clearBindings it is stored as NULL. The same
        // applies to title, detail, lat and lng.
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
    protected final void bindValues(SQLiteStatement stmt, AddressInfo entity) {
        // Does the same as the DatabaseStatement overload, but for Android's native statement.
        // Keep the two overloads identical.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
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
        // The key is the first of this entity's columns. offset lets a cursor place those columns
        // at any starting index.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AddressInfo readEntity(Cursor cursor, int offset) {
        // isNull turns SQL NULL into Java null for each string column. For example, with offset 3,
        // area is read from cursor column 4 and lng from column 8.
        AddressInfo entity = new AddressInfo( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lat
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lng
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddressInfo entity, int offset) {
        // Fills an existing instance in place, using the same column-to-field mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLng(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AddressInfo entity, long rowId) {
        // Stores the SQLite row id returned by the insert in the entity, so later updates or
        // deletes by key find the row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AddressInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddressInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the framework update existing rows of this entity by key.
        return true;
    }
    
    /** Properties of entity AddressInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset. Only
         * Id is flagged as the primary key, and it maps to the column named _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property Lat = new Property(4, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, String.class, "lng", false, "LNG");
    }

}
