/*
 * Wraps the shopping-cart DAO with queries and deletes keyed on product id or user id. The DAO is
 * fetched once in the constructor from the application's session, so that session must exist
 * before any helper is made. Each lookup builds a greenDAO query with one equality condition and
 * returns every matching row.
 */
package com.nordavel.lijiang.android.DataBase;

import android.util.Log;

import com.nordavel.lijiang.android.activity.InitApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ShopCarHelper implements BaseHelper<ShoppingCar> {
    private static final String TAG = "ShopCarHelper";
    private ShoppingCarDao shoppingCarDao;

    public ShopCarHelper() {
        this.shoppingCarDao = InitApplication.getDaoSession().getShoppingCarDao();
    }

    /**
     * True when at least one cart row has this product id, whichever user it belongs to; an empty
     * result gives false.
     */
    public boolean isJoin(int id) {
        QueryBuilder<ShoppingCar> queryBuilder = shoppingCarDao.queryBuilder();
        queryBuilder.where(ShoppingCarDao.Properties.ProductId.eq(id));
        List<ShoppingCar> list = queryBuilder.list();
        if (list.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void insert(ShoppingCar shoppingCar) {
        shoppingCarDao.insert(shoppingCar);
    }

    @Override
    public void delete(ShoppingCar shoppingCar) {
        shoppingCarDao.delete(shoppingCar);
    }

    /**
     * Removes every row with this product id in one transaction; when nothing matches, nothing is
     * deleted.
     */
    public void delete(int productId) {
        QueryBuilder<ShoppingCar> queryBuilder = shoppingCarDao.queryBuilder();
        queryBuilder.where(ShoppingCarDao.Properties.ProductId.eq(productId));
        List<ShoppingCar> list = queryBuilder.list();
        shoppingCarDao.deleteInTx(list);
    }

    /**
     * Deletes by each element's product id, so all rows sharing that id go, not only the listed
     * objects; a repeated id simply finds nothing the second time.
     */
    public void delete(List<ShoppingCar> list){
        for (ShoppingCar car : list) {
            this.delete(car.getProductId());
        }
    }

    @Override
    public void update(ShoppingCar shoppingCar) {
        shoppingCarDao.update(shoppingCar);
        Log.e(TAG, "update: success");
    }

    @Override
    public List<ShoppingCar> queryAll() {
        return shoppingCarDao.loadAll();
    }


    @Override
    public List<ShoppingCar> queryById(Long id) {
        return null;
    }

    public List<ShoppingCar> queryAllByUserId(int userId) {
        QueryBuilder<ShoppingCar> queryBuilder = shoppingCarDao.queryBuilder();
        queryBuilder.where(ShoppingCarDao.Properties.UserId.eq(userId));
        return queryBuilder.list();
    }

    public List<ShoppingCar> queryById(int productId) {
        QueryBuilder<ShoppingCar> queryBuilder = shoppingCarDao.queryBuilder();
        queryBuilder.where(ShoppingCarDao.Properties.ProductId.eq(productId));
        return queryBuilder.list();
    }

}
