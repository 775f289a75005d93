/*
 * Keeps one chat database open at a time, named after the signed-in user id, so each account's
 * chat boxes live in their own file. getInstance compares the cached manager's application and
 * user id with the current ones. On a change it closes the old helper before opening the new file,
 * so callers should fetch the manager for each use and not keep it across sign-ins. saveUser
 * rewrites the member lists of stored boxes, and saveChatBoxes writes them back in one
 * transaction.
 */
package db;

import com.cysatec.bolley.BolleyApplication;
import com.cysatec.bolley.data.ChatBox;
import com.cysatec.bolley.data.User;
import com.cysatec.bolley.greendao.ChatBoxDao;
import com.cysatec.bolley.greendao.DaoMaster;
import com.cysatec.bolley.greendao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat database (greenDAO over SQLite), one file per signed-in account. Reopened when the
 * application or the account changes.
 */
public class DbManager {
    private static DbManager instance;

    private final BolleyApplication app;
    private final long uid;
    private final DaoMaster.DevOpenHelper helper;
    private final DaoSession daoSession;

    private DbManager(BolleyApplication app, long uid) {
        this.app = app;
        this.uid = uid;
        // For example, user id 42 opens bolley_chat_42.db.
        helper = new DaoMaster.DevOpenHelper(app, "bolley_chat_" + uid + ".db");
        // With IdentityScopeType.None every load returns a fresh entity object, so edits to one
        // copy are not seen through another until they are written and reloaded.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    public static synchronized DbManager getInstance() {
        BolleyApplication app = BolleyApplication.getApplicationInstance();
        long uid = app.currentUserId();
        // Either a new application object or a new current user id reopens the database, and the
        // old helper is closed first.
        if (instance == null || instance.app != app || instance.uid != uid) {
            if (instance != null) {
                instance.helper.close();
            }
            instance = new DbManager(app, uid);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void saveChatBoxes(List<ChatBox> boxes) {
        // insertOrReplace keeps one row per key, so a box that is already stored is overwritten
        // whole. The whole list is written in one transaction.
        daoSession.getChatBoxDao().insertOrReplaceInTx(boxes);
    }

    /** A partner's fresh profile replaces the copy kept in the boxes shared with them. */
    public void saveUser(User user) {
        if (user == null) {
            return;
        }
        // Selects the boxes whose Uid column equals this user's uid.
        List<ChatBox> boxes = daoSession.getChatBoxDao().queryBuilder()
                .where(ChatBoxDao.Properties.Uid.eq(user.getUid())).build().list();
        for (ChatBox box : boxes) {
            // The new member list starts with the fresh profile and keeps every other member in
            // order. Any older copy with the same uid is dropped, so duplicates collapse. For
            // example, [A, B(old)] with a fresh B gives [B(new), A].
            List<User> users = new ArrayList<>();
            users.add(user);
            // A box with no member list yet ends up holding just this user.
            for (User member : box.getUsers() == null ? new ArrayList<User>() : box.getUsers()) {
                if (member.getUid() != user.getUid()) {
                    users.add(member);
                }
            }
            box.setUsers(users);
        }
        saveChatBoxes(boxes);
    }
}
