/*
 * greenDAO queries that link a device address to a game configuration. They cover an upsert of the
 * link row, a lookup of a link by address and a lookup of a config by id. Both update overloads
 * read the existing row first, so writing one field leaves the other as stored. Every call goes
 * through the shared GreenDaoHelper session.
 */
package com.lanvaro.common.util;

import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.greendao.DeviceConfigContractDao;
import com.lanvaro.common.greendao.LocalGameConfigDao;

public class DBHelper {

    /**
     * Only configId changes, so an existing row keeps its configDetail, while a new row gets only
     * the address and the configId.
     */
    public static void updateContract(String address, Long configId) {
        DeviceConfigContract contract = queryContractByAddress(address);
        if (contract == null) {
            contract = new DeviceConfigContract();
            contract.setAddress(address);
        }
        contract.setConfigId(configId);
        // insertOrReplace writes a new row or overwrites the matching one, according to the
        // entity's key.
        GreenDaoHelper.instance.getDaoSession().getDeviceConfigContractDao().insertOrReplace(contract);
    }

    /**
     * Same upsert, but it writes the detail text instead of the id.
     */
    public static void updateContract(String address, String configDetail) {
        DeviceConfigContract contract = queryContractByAddress(address);
        if (contract == null) {
            contract = new DeviceConfigContract();
            contract.setAddress(address);
        }
        contract.setConfigDetail(configDetail);
        GreenDaoHelper.instance.getDaoSession().getDeviceConfigContractDao().insertOrReplace(contract);
    }

    /**
     * Returns null when no row has this address, which both updates treat as a signal to create
     * one.
     */
    public static DeviceConfigContract queryContractByAddress(String address) {
        return GreenDaoHelper.instance.getDaoSession().getDeviceConfigContractDao()
                .queryBuilder()
                .where(DeviceConfigContractDao.Properties.Address.eq(address))
                .unique();
    }

    /**
     * Returns null when no config has this id.
     */
    public static LocalGameConfig queryConfigById(Long configId) {
        return GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao()
                .queryBuilder()
                .where(LocalGameConfigDao.Properties.Id.eq(configId))
                .unique();
    }
}
