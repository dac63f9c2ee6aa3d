/*
 * Maps User objects to rows of the USER table for greenDAO. The eight Properties, the columns of
 * createTable, the bind indexes and the cursor offsets share one order, so the field with ordinal
 * n is column n, offset+n and bind index n+1. UserDaoImp's insert uses bindValues and
 * updateKeyAfterInsert, and its login and existence queries filter on the MPhone and MPass
 * properties and read results through readEntity.
 */
package com.jalvevex.chanafgngety.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jalvevex.chanafgngety.bean.User;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position; MPhone, ordinal 3, maps to column M_PHONE, cursor
         * offset+3 and bind index 4, so the three places must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MId = new Property(1, String.class, "mId", false, "M_ID");
        public final static Property MToken = new Property(2, String.class, "mToken", false, "M_TOKEN");
        public final static Property MPhone = new Property(3, String.class, "mPhone", false, "M_PHONE");
        /**
         * MPass names the M_PASS column that UserDaoImp.Login compares against the given password.
         */
        public final static Property MPass = new Property(4, String.class, "mPass", false, "M_PASS");
        public final static Property MNick = new Property(5, String.class, "mNick", false, "M_NICK");
        public final static Property MImage = new Property(6, String.class, "mImage", false, "M_IMAGE");
        public final static Property MFreight = new Property(7, String.class, "mFreight", false, "M_FREIGHT");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again on an existing database does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_ID\" TEXT," + // 1: mId
                "\"M_TOKEN\" TEXT," + // 2: mToken
                "\"M_PHONE\" TEXT," + // 3: mPhone
                "\"M_PASS\" TEXT," + // 4: mPass
                "\"M_NICK\" TEXT," + // 5: mNick
                "\"M_IMAGE\" TEXT," + // 6: mImage
                "\"M_FREIGHT\" TEXT);"); // 7: mFreight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing the reused statement keeps a null field from carrying over the previous user's
        // value; unbound parameters are written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound so SQLite assigns the next row id; a user with an id
        // already in the table makes the insert fail on the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(2, mId);
        }
 
        String mToken = entity.getMToken();
        if (mToken != null) {
            stmt.bindString(3, mToken);
        }
 
        String mPhone = entity.getMPhone();
        if (mPhone != null) {
            stmt.bindString(4, mPhone);
        }
 
        String mPass = entity.getMPass();
        if (mPass != null) {
            stmt.bindString(5, mPass);
        }
 
        String mNick = entity.getMNick();
        if (mNick != null) {
            stmt.bindString(6, mNick);
        }
 
        String mImage = entity.getMImage();
        if (mImage != null) {
            stmt.bindString(7, mImage);
        }
 
        String mFreight = entity.getMFreight();
        if (mFreight != null) {
            stmt.bindString(8, mFreight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same bindings for the platform SQLiteStatement; keep the two overloads identical, index
        // for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(2, mId);
        }
 
        String mToken = entity.getMToken();
        if (mToken != null) {
            stmt.bindString(3, mToken);
        }
 
        String mPhone = entity.getMPhone();
        if (mPhone != null) {
            stmt.bindString(4, mPhone);
        }
 
        String mPass = entity.getMPass();
        if (mPass != null) {
            stmt.bindString(5, mPass);
        }
 
        String mNick = entity.getMNick();
        if (mNick != null) {
            stmt.bindString(6, mNick);
        }
 
        String mImage = entity.getMImage();
        if (mImage != null) {
            stmt.bindString(7, mImage);
        }
 
        String mFreight = entity.getMFreight();
        if (mFreight != null) {
            stmt.bindString(8, mFreight);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id leads the entity's column block, so the key is read at offset+0 and is null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // offset is the first column of this user's block; with offset 0 the phone comes from
        // column 3 and the password from column 4.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mToken
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mPass
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mNick
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mImage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // mFreight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes a user the caller already holds, replacing every field, with null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMPass(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMNick(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMFreight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Stores the generated row id in the user, which is how UserDaoImp.insertUser's user gets
        // its id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // Null-safe: a null user and a user without an id both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Expects a non-null user; a null id is treated as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh users.
        return true;
    }
    
}
