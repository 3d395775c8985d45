/*
 * Builds the per-database greenDAO session that holds the shopping-cart DAO. The constructor works
 * on a clone of the map's config and gives it an identity scope of the requested type. It then
 * registers the DAO under its entity class.
 */
package com.nordavel.lijiang.android.DataBase;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig shoppingCarDaoConfig;

    private final ShoppingCarDao shoppingCarDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        shoppingCarDaoConfig = daoConfigMap.get(ShoppingCarDao.class).clone();
        shoppingCarDaoConfig.initIdentityScope(type);

        shoppingCarDao = new ShoppingCarDao(shoppingCarDaoConfig, this);

        registerDao(ShoppingCar.class, shoppingCarDao);
    }
    
    /**
     * Drops cached entities so later loads read rows from the database again.
     */
    public void clear() {
        shoppingCarDaoConfig.clearIdentityScope();
    }

    public ShoppingCarDao getShoppingCarDao() {
        return shoppingCarDao;
    }

}
