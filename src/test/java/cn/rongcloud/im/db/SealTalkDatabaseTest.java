/*
 * Exercises the Room database's user and group DAOs under Robolectric, building a fresh database
 * before each test and closing it after. One test inserts a user, renames it, and checks that the
 * portrait survives and that renaming an unknown id changes nothing. The other test inserts,
 * renames and deletes a group.
 */
package cn.rongcloud.im.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.rongcloud.im.db.dao.GroupDao;
import cn.rongcloud.im.db.dao.UserDao;
import cn.rongcloud.im.db.model.GroupEntity;
import cn.rongcloud.im.db.model.UserInfo;

/**
 * The chat module's Room database keeps users and groups through the committed UserDao_Impl / GroupDao_Impl.
 */
@RunWith(RobolectricTestRunner.class)
public class SealTalkDatabaseTest {
    private SealTalkDatabase database;

    @Before
    public void open() {
        // allowMainThreadQueries lets the synchronous DAO calls run on the test thread. Room would
        // otherwise reject queries made on the main thread.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SealTalkDatabase.class, "user_test")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void usersAreInsertedUpdatedAndReadBack() {
        UserDao userDao = database.getUserDao();
        UserInfo user = new UserInfo();
        user.setId("10001");
        user.setName("张三");
        user.setPortraitUri("http://127.0.0.1/img/user/1.png");
        userDao.insertUser(user);

        // updateName returns the number of changed rows: 1 for the inserted id here, and 0 for the
        // unknown id further down.
        assertEquals(1, userDao.updateName("10001", "李四", "lisi"));
        UserInfo read = userDao.getUserByIdSync("10001");
        assertEquals("李四", read.getName());
        assertEquals("lisi", read.getNameSpelling());
        assertEquals("http://127.0.0.1/img/user/1.png", read.getPortraitUri());
        assertEquals(0, userDao.updateName("10002", "王五", "wangwu"));
        // An id that was never inserted reads back as null rather than throwing.
        assertNull(userDao.getUserByIdSync("10002"));
    }

    @Test
    public void groupsAreInsertedRenamedAndDeleted() {
        GroupDao groupDao = database.getGroupDao();
        GroupEntity group = new GroupEntity();
        group.setId("g1");
        group.setName("南山店群");
        groupDao.insertGroup(group);

        // The rename's return value is not checked; the new name is verified by reading the group
        // back.
        groupDao.updateGroupName("g1", "科技园店群", "kejiyuan");
        assertEquals("科技园店群", groupDao.getGroupInfoSync("g1").getName());
        groupDao.deleteGroup("g1");
        assertNull(groupDao.getGroupInfoSync("g1"));
    }
}
