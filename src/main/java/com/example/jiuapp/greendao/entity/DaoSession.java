/*
 * Holds one DAO per entity for a single database. The constructor clones each DAO's config from
 * the supplied map, gives each clone an identity scope of the requested type, builds the two DAOs
 * on those clones and registers each one under its entity class. clear empties both identity
 * scopes.
 */
package com.example.jiuapp.greendao.entity;

import com.example.jiuapp.uibean.SearchPOIBean;
import com.example.jiuapp.uibean.SearchPOIBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig addressInfoDaoConfig;
    private final DaoConfig searchPOIBeanDaoConfig;

    private final AddressInfoDao addressInfoDao;
    private final SearchPOIBeanDao searchPOIBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here separate from other sessions built from the
        // same map. The map must hold a config for each DAO class, or get returns null and clone
        // throws.
        addressInfoDaoConfig = daoConfigMap.get(AddressInfoDao.class).clone();
        addressInfoDaoConfig.initIdentityScope(type);

        searchPOIBeanDaoConfig = daoConfigMap.get(SearchPOIBeanDao.class).clone();
        searchPOIBeanDaoConfig.initIdentityScope(type);

        addressInfoDao = new AddressInfoDao(addressInfoDaoConfig, this);
        searchPOIBeanDao = new SearchPOIBeanDao(searchPOIBeanDaoConfig, this);

        // Registration lets the session's generic entity methods find the right DAO from an
        // entity's class.
        registerDao(AddressInfo.class, addressInfoDao);
        registerDao(SearchPOIBean.class, searchPOIBeanDao);
    }
    
    public void clear() {
        // Drops cached entities, so later loads read fresh rows from the database.
        addressInfoDaoConfig.clearIdentityScope();
        searchPOIBeanDaoConfig.clearIdentityScope();
    }

    public AddressInfoDao getAddressInfoDao() {
        return addressInfoDao;
    }

    public SearchPOIBeanDao getSearchPOIBeanDao() {
        return searchPOIBeanDao;
    }

}
