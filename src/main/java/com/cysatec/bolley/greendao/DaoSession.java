/*
 * Holds one ChatBoxDao and one SnapDao sharing a database and an identity scope of the requested
 * type. Each DAO gets a clone of the master's config, so the cache built by initIdentityScope
 * belongs to this session alone.
 */
package com.cysatec.bolley.greendao;

import com.cysatec.bolley.data.ChatBox;
import com.cysatec.bolley.data.Snap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatBoxDaoConfig;
    private final DaoConfig snapDaoConfig;

    private final ChatBoxDao chatBoxDao;
    private final SnapDao snapDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        chatBoxDaoConfig = daoConfigMap.get(ChatBoxDao.class).clone();
        chatBoxDaoConfig.initIdentityScope(type);

        snapDaoConfig = daoConfigMap.get(SnapDao.class).clone();
        snapDaoConfig.initIdentityScope(type);

        chatBoxDao = new ChatBoxDao(chatBoxDaoConfig, this);
        snapDao = new SnapDao(snapDaoConfig, this);

        // Registering by entity class lets the session's generic calls, such as insert(entity),
        // find the right DAO.
        registerDao(ChatBox.class, chatBoxDao);
        registerDao(Snap.class, snapDao);
    }

    public void clear() {
        // Empties both caches, so later loads build fresh objects from the database.
        chatBoxDaoConfig.clearIdentityScope();
        snapDaoConfig.clearIdentityScope();
    }

    public ChatBoxDao getChatBoxDao() {
        return chatBoxDao;
    }

    public SnapDao getSnapDao() {
        return snapDao;
    }
}
