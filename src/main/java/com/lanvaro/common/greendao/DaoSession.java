/*
 * Builds one DAO per entity for a session. It copies each DAO's config from the master's map,
 * gives the copy its own identity scope of the requested type, creates the DAO on that copy and
 * registers it under its entity class. The getters hand out these same DAO objects for the life of
 * the session, and clear empties the four identity scopes without touching the database.
 */
package com.lanvaro.common.greendao;

import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.db.HostMapping;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.db.ProfileEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceConfigContractDaoConfig;
    private final DaoConfig hostMappingDaoConfig;
    private final DaoConfig localGameConfigDaoConfig;
    private final DaoConfig profileEntityDaoConfig;

    private final DeviceConfigContractDao deviceConfigContractDao;
    private final HostMappingDao hostMappingDao;
    private final LocalGameConfigDao localGameConfigDao;
    private final ProfileEntityDao profileEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so the identity scope made next is not shared
        // with the master or with other sessions. A missing map entry throws NullPointerException
        // here.
        deviceConfigContractDaoConfig = daoConfigMap.get(DeviceConfigContractDao.class).clone();
        deviceConfigContractDaoConfig.initIdentityScope(type);

        hostMappingDaoConfig = daoConfigMap.get(HostMappingDao.class).clone();
        hostMappingDaoConfig.initIdentityScope(type);

        localGameConfigDaoConfig = daoConfigMap.get(LocalGameConfigDao.class).clone();
        localGameConfigDaoConfig.initIdentityScope(type);

        profileEntityDaoConfig = daoConfigMap.get(ProfileEntityDao.class).clone();
        profileEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each one gets this session
        // as its owner.
        deviceConfigContractDao = new DeviceConfigContractDao(deviceConfigContractDaoConfig, this);
        hostMappingDao = new HostMappingDao(hostMappingDaoConfig, this);
        localGameConfigDao = new LocalGameConfigDao(localGameConfigDaoConfig, this);
        profileEntityDao = new ProfileEntityDao(profileEntityDaoConfig, this);

        // registerDao maps the entity class to its DAO, so the base session's generic insert, load
        // and delete calls find the DAO by entity type.
        registerDao(DeviceConfigContract.class, deviceConfigContractDao);
        registerDao(HostMapping.class, hostMappingDao);
        registerDao(LocalGameConfig.class, localGameConfigDao);
        registerDao(ProfileEntity.class, profileEntityDao);
    }

    /**
     * Only cached entities are dropped: objects handed out earlier stay as they are, and later
     * loads read new objects from the database.
     */
    public void clear() {
        deviceConfigContractDaoConfig.clearIdentityScope();
        hostMappingDaoConfig.clearIdentityScope();
        localGameConfigDaoConfig.clearIdentityScope();
        profileEntityDaoConfig.clearIdentityScope();
    }

    public DeviceConfigContractDao getDeviceConfigContractDao() {
        return deviceConfigContractDao;
    }

    public HostMappingDao getHostMappingDao() {
        return hostMappingDao;
    }

    public LocalGameConfigDao getLocalGameConfigDao() {
        return localGameConfigDao;
    }

    public ProfileEntityDao getProfileEntityDao() {
        return profileEntityDao;
    }
}
