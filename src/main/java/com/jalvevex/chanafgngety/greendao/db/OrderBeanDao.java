/*
 * Maps OrderBean objects to rows of ORDER_BEAN for greenDAO. The ten Properties, the CREATE TABLE
 * columns, the bind indexes and the cursor offsets use one shared order: the field with ordinal n
 * is column n, cursor offset+n and bind index n+1. Writes go through bindValues, reads through the
 * two readEntity methods, and an insert ends with updateKeyAfterInsert putting the generated _id
 * into the object. Only _id is an INTEGER; every other field, price included, is stored as
 * nullable TEXT.
 */
package com.jalvevex.chanafgngety.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jalvevex.chanafgngety.bean.database.OrderBean;

/** 
 * DAO for table "ORDER_BEAN".
*/
public class OrderBeanDao extends AbstractDao<OrderBean, Long> {

    public static final String TABLENAME = "ORDER_BEAN";

    /**
     * Properties of entity OrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 9 with no gaps and must match the column order in createTable;
         * Goods_img, ordinal 9, is read at offset+9 and bound at index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Order_id = new Property(2, String.class, "order_id", false, "ORDER_ID");
        public final static Property Shouhuoren = new Property(3, String.class, "shouhuoren", false, "SHOUHUOREN");
        public final static Property Price = new Property(4, String.class, "price", false, "PRICE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        /**
         * DESC is also an SQL keyword; createTable puts every column name in double quotes, which
         * is what lets it be used as a column name there.
         */
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Constact = new Property(7, String.class, "constact", false, "CONSTACT");
        public final static Property Youhuiquan = new Property(8, String.class, "youhuiquan", false, "YOUHUIQUAN");
        public final static Property Goods_img = new Property(9, String.class, "goods_img", false, "GOODS_IMG");
    }

    public OrderBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a repeated create into a no-op instead of an SQL error on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"ORDER_ID\" TEXT," + // 2: order_id
                "\"SHOUHUOREN\" TEXT," + // 3: shouhuoren
                "\"PRICE\" TEXT," + // 4: price
                "\"ADDRESS\" TEXT," + // 5: address
                "\"DESC\" TEXT," + // 6: desc
                "\"CONSTACT\" TEXT," + // 7: constact
                "\"YOUHUIQUAN\" TEXT," + // 8: youhuiquan
                "\"GOODS_IMG\" TEXT);"); // 9: goods_img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderBean entity) {
        // Clearing first matters because the statement is reused: any field left null is then
        // written as SQL NULL, not as a value bound for an earlier order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id the _id parameter stays NULL and SQLite's AUTOINCREMENT picks the new row id;
        // a set id is inserted as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // From here on each string field is bound at its ordinal plus one, from user_id at 2 to
        // goods_img at 10.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(3, order_id);
        }
 
        String shouhuoren = entity.getShouhuoren();
        if (shouhuoren != null) {
            stmt.bindString(4, shouhuoren);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        String constact = entity.getConstact();
        if (constact != null) {
            stmt.bindString(8, constact);
        }
 
        String youhuiquan = entity.getYouhuiquan();
        if (youhuiquan != null) {
            stmt.bindString(9, youhuiquan);
        }
 
        String goods_img = entity.getGoods_img();
        if (goods_img != null) {
            stmt.bindString(10, goods_img);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform statement type; a column added to
     * one must be added to the other with the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(3, order_id);
        }
 
        String shouhuoren = entity.getShouhuoren();
        if (shouhuoren != null) {
            stmt.bindString(4, shouhuoren);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        String constact = entity.getConstact();
        if (constact != null) {
            stmt.bindString(8, constact);
        }
 
        String youhuiquan = entity.getYouhuiquan();
        if (youhuiquan != null) {
            stmt.bindString(9, youhuiquan);
        }
 
        String goods_img = entity.getGoods_img();
        if (goods_img != null) {
            stmt.bindString(10, goods_img);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset+0 and comes
        // back null if _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order; with offset 0 the address is read
        // from column 5, with offset 10, as when this block follows another entity's ten columns,
        // from column 15.
        OrderBean entity = new OrderBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // order_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shouhuoren
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // constact
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // youhuiquan
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // goods_img
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderBean entity, int offset) {
        // Overwrites every field of an object the caller already holds, including setting it to
        // null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShouhuoren(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConstact(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYouhuiquan(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoods_img(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderBean entity, long rowId) {
        // After an insert the generated row id is written into the order, so later updates and
        // deletes find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderBean entity) {
        // Null-safe, unlike hasKey: a null order or an order without an id both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderBean entity) {
        // Expects a non-null order; a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh orders.
        return true;
    }
    
}
