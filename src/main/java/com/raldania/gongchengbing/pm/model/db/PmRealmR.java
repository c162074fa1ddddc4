/*
 * Opens the per-session message Realm and offers static helpers that add, delete and query PmRealm
 * rows. Each helper builds its own Realm through newDB, whose directory comes from the current
 * session id, so each signed-in user's rows sit in a separate file. add takes its id from
 * getLastId, which opens a second instance of the same Realm. When no Realm can be opened, each
 * helper either does nothing, returns null or falls back to an id from XID.
 */
package com.raldania.gongchengbing.pm.model.db;

import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.gongchengbing.pm.model.Pm;
import com.raldania.library.utils.Closer;
import com.raldania.library.utils.XID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

public class PmRealmR {

    private Realm getDb() {
        return newDB();
    }

    /**
     * 创建DB, 打开失败时删除后重建
     */
    private Realm newDB() {
        RealmConfiguration config = new RealmConfiguration.Builder()
                .directory(SourceManager.getSourceFile(Session.GetSessionId() + ""))
                .name(PmRealmModule.NAME)
                .schemaVersion(1L)
                .modules(new PmRealmModule())
                .build();
        Realm realm = null;
        try {
            realm = Realm.getInstance(config);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed open deletes the file and opens it again, so stored rows are lost. If the
            // retry also fails, null is returned, and every caller checks for that.
            try {
                Closer.Close(realm);
                Realm.deleteRealm(config);
                realm = Realm.getInstance(config);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return realm;
    }

    public static void add(Pm pm) {
        Realm realm = new PmRealmR().getDb();
        if (realm != null) {
            PmRealm pmRealm = new PmRealm();
            // The id is one more than the highest stored id. With an empty table getLastId returns
            // 0, so the first row gets 1.
            pmRealm.setId(getLastId() + 1);
            pmRealm.setModifyTime(System.currentTimeMillis());
            pmRealm.setContent(pm.content);
            pmRealm.setToUserId(pm.to_member.id);
            realm.beginTransaction();
            // copyToRealmOrUpdate overwrites a row with the same primary key instead of throwing.
            realm.copyToRealmOrUpdate(pmRealm);
            realm.commitTransaction();
            realm.close();
        }
    }

    public static void delete(int id) {
        Realm realm = new PmRealmR().getDb();
        if (realm != null) {
            // An unknown id leaves the table untouched, and the Realm is closed either way.
            PmRealm pmRealm = realm.where(PmRealm.class).equalTo(PmRealm.C_ID, id).findFirst();
            if (pmRealm != null) {
                realm.beginTransaction();
                pmRealm.deleteFromRealm();
                realm.commitTransaction();
            }
            realm.close();
        }

    }

    public static RealmResults<PmRealm> getAllByUser(int userId) {
        Realm realm = new PmRealmR().getDb();
        if (realm == null) {
            return null;
        } else {
            // The results are live and tied to this Realm instance, which stays open so the caller
            // can still read them. They are ordered newest modifyTime first.
            return realm.where(PmRealm.class).equalTo(PmRealm.C_TO_USER_ID, userId).findAllSorted(PmRealm.C_MODIFY_TIME, Sort.DESCENDING);
        }
    }

    /**
     * 获取最后一条记录的ID, 无记录时返回 0, 数据库不可用时返回 XID + 10000
     */
    public static int getLastId() {
        Realm realm = new PmRealmR().getDb();
        if (realm == null) {

            return XID.Get() + 10000;
        } else {
            // Sorting every row by id in descending order puts the largest id first.
            RealmResults<PmRealm> data = realm.where(PmRealm.class).findAll().sort(PmRealm.C_ID, Sort.DESCENDING);
            int lastId = data != null && data.size() > 0 ? data.first().getId() : 0;
            realm.close();
            return lastId;
        }
    }
}
