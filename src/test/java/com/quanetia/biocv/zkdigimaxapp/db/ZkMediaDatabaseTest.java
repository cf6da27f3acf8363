/*
 * Exercises the media database's DAOs through the manager singleton, one table per test. The
 * tables covered are schedules with their play lists, per-day play counts and their reporting, ad
 * resources picked by tags, each date's final play list, the device's multiscreen role and offline
 * common events. Each test inserts rows built by small factory helpers. It then changes some rows
 * through update or delete and reads them back through the DAO queries.
 */
package com.quanetia.biocv.zkdigimaxapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quanetia.biocv.zkdigimaxapp.db.table.CommonEventListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.FinalPlayListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayScheduleTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ZK_CLOUD_MEDIA.DB, opened as ZkCloudMediaApp opens it; the rows the player keeps and reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkMediaDatabaseTest {
    /**
     * Reassigned before every test from the manager, so each test talks to whatever instance
     * initDataBase left there.
     */
    private BaseMediaDatabase db;

    @Before
    public void open() {
        ZkMediaDatabaseManager.getInstance().initDataBase(RuntimeEnvironment.getApplication());
        db = ZkMediaDatabaseManager.getInstance().getDataBase();
        // Fails here, rather than with a null DAO call inside a test.
        assertNotNull(db);
    }

    /**
     * Every row gets hasLayout "1", so tests can check that field whatever order the rows come
     * back in.
     */
    private static PlayListTable playList(String schedule, String playNum, int sort) {
        PlayListTable t = new PlayListTable();
        t.setPlayScheduleId(schedule);
        t.setPlayListId(playNum);
        t.setHasLayout("1");
        t.setSort(sort);
        return t;
    }

    private static List<String> playNums(List<PlayListTable> rows) {
        List<String> nums = new ArrayList<>();
        for (PlayListTable t : rows) nums.add(t.getPlayListId());
        return nums;
    }

    @Test
    public void keepsTheScheduleAndReadsItsPlayLists() {
        PlayScheduleTable schedule = new PlayScheduleTable();
        schedule.setPlayScheduleId("S1");
        schedule.setPlayListId("P1");
        schedule.setInsertDate(1700000000000L);
        db.playScheduleDao().insert(schedule);
        // The S2 row is there to show that the query by schedule id leaves it out.
        db.playListDao().insert(playList("S1", "P1", 1), playList("S1", "P2", 2), playList("S2", "P9", 1));

        PlayScheduleTable stored = db.playScheduleDao().queryByScheduleId("S1");
        stored.setSendFlag("1");
        stored.setScheduleStatus("2");
        // Updates the row as it was read back, not a freshly built object.
        db.playScheduleDao().update(stored);

        assertEquals("2", db.playScheduleDao().queryByScheduleId("S1").getScheduleStatus());
        List<PlayListTable> lists = db.playListDao().queryByScheduleId("S1");
        assertEquals(2, lists.size());
        // Uses containsAll, not an ordered compare, because the query's order is not pinned down.
        assertTrue(playNums(lists).containsAll(Arrays.asList("P1", "P2")));
        // Holds for either order, since both S1 rows were built with hasLayout "1".
        assertEquals("1", lists.get(0).getHasLayout());
    }

    /** ZkMediaView.updateResCount counts a resource per day; the counts of past days get reported. */
    @Test
    public void countsPlaysPerDayAndReportsPastDays() {
        // A day with no row gives an empty list, not null, and that is the case in which a first
        // count of 1 is inserted.
        List<ResourcesCountTable> today = db.resourceCountDao().queryByResourcesId("R1", "2026-12-16");
        assertTrue(today.isEmpty());
        ResourcesCountTable count = new ResourcesCountTable();
        count.setResourcesId("R1");
        count.setPlayListId("P1");
        count.setResDate("2026-12-16");
        count.setResCount(1);
        db.resourceCountDao().insert(count);

        ResourcesCountTable stored = db.resourceCountDao().queryByResourcesId("R1", "2026-12-16").get(0);
        // Read, add one, write back: the count goes from 1 to 2.
        stored.setResCount(stored.getResCount() + 1);
        db.resourceCountDao().update(stored);
        // getResCount returns an Integer, and boxing the expected value keeps the call on
        // assertEquals(Object, Object).
        assertEquals(Integer.valueOf(2), db.resourceCountDao().queryByResourcesId("R1", "2026-12-16").get(0).getResCount());
        // The date is matched exactly, so the next day starts without a row.
        assertTrue(db.resourceCountDao().queryByResourcesId("R1", "2026-12-17").isEmpty());

        // Next day: the unreported counts of earlier days are pushed, then marked reported.
        List<ResourcesCountTable> unreported = db.resourceCountDao().queryByStatus(0, "2026-12-17");
        // The first day's row comes back when querying with the next day's date but not with its
        // own, so the date acts as an exclusive upper bound and only earlier days count.
        assertEquals(1, unreported.size());
        assertTrue(db.resourceCountDao().queryByStatus(0, "2026-12-16").isEmpty());
        // Status 1 marks the row reported; after the update the same query no longer returns it.
        unreported.get(0).setResStatus(1);
        db.resourceCountDao().update(unreported.get(0));
        assertTrue(db.resourceCountDao().queryByStatus(0, "2026-12-17").isEmpty());
    }

    private static ResourcesInfoTable resource(String id, String gender, String min, String max, String playNum) {
        ResourcesInfoTable t = new ResourcesInfoTable();
        t.setResourcesId(id);
        t.setGender(gender);
        t.setMinAge(min);
        t.setMaxAge(max);
        t.setPlayListId(playNum);
        // The path is derived from the id, so a result can be checked by either.
        t.setResPath("/ad/" + id + ".mp4");
        return t;
    }

    /** The AI tag callback picks an ad by gender, age and play list, falling back to gender "0". */
    @Test
    public void picksAdsByGenderAgeAndPlayList() {
        db.resourceInfoDao().insert(resource("A", "1", "20", "40", "AD1"),
                resource("B", "2", "20", "40", "AD1"),
                resource("C", "1", "41", "60", "AD1"),
                resource("D", "1", "20", "40", "AD2"),
                resource("E", "0", "20", "60", "AD1"));

        // Only A matches. D is on AD2, C's range starts at 41 and B has gender 2. E, with gender
        // "0", is not returned for gender "1", so the fallback is a query of its own, as the last
        // assert shows.
        List<ResourcesInfoTable> male30 = db.resourceInfoDao().queryByTags("1", "30", "AD1");
        assertEquals(1, male30.size());
        assertEquals("/ad/A.mp4", male30.get(0).getResPath());
        // Age 50 falls in C's 41 to 60 range but outside A's.
        assertEquals("C", db.resourceInfoDao().queryByTags("1", "50", "AD1").get(0).getResourcesId());
        // Gender 2's only resource, B, ends at age 40, so nothing matches.
        assertTrue(db.resourceInfoDao().queryByTags("2", "50", "AD1").isEmpty());
        // All ages here have two digits, so these checks hold whether the query compares them as
        // numbers or as text.
        assertEquals("E", db.resourceInfoDao().queryByTags("0", "50", "AD1").get(0).getResourcesId());
    }

    private static FinalPlayListTable finalEntry(String playNum, String date, int level) {
        FinalPlayListTable t = new FinalPlayListTable();
        t.setPlayListId(playNum);
        t.setPlayDate(date);
        t.setPlayLevel(level);
        // Timestamps follow the level: level 1 gives 1000 and 2000, and level 2 gives 2000 and
        // 4000, so the loop below can check each row against its own level.
        t.setStartTimeStamp(1000L * level);
        t.setEndTimeStamp(2000L * level);
        t.setHasLayout(1);
        return t;
    }

    @Test
    public void keepsTheFinalPlayListOfEachDate() {
        db.finalPlayListDao().insert(finalEntry("P1", "2026-12-20", 1), finalEntry("P2", "2026-12-20", 2),
                finalEntry("P3", "2026-12-21", 1));

        List<FinalPlayListTable> day = db.finalPlayListDao().queryByPlayDate("2026-12-20");
        assertEquals(2, day.size());
        for (FinalPlayListTable t : day) {
            assertEquals(2000L * t.getPlayLevel(), t.getEndTimeStamp());
            assertEquals(1, t.getHasLayout());
        }
        // Deleting by date removes both rows of that day and leaves the other date's row, as the
        // next two asserts check.
        db.finalPlayListDao().deleteByPlayDate("2026-12-20");
        assertTrue(db.finalPlayListDao().queryByPlayDate("2026-12-20").isEmpty());
        assertEquals(1, db.finalPlayListDao().queryByPlayDate("2026-12-21").size());
    }

    /** checkLinkData stores this device's multiscreen role; a new role replaces the old one. */
    @Test
    public void keepsOneMultiscreenRolePerDevice() {
        MultiscreenTable role = new MultiscreenTable();
        role.setDeviceId("DEV1");
        role.setRole("0");
        db.multiscreenDao().insert(role);
        role.setRole("1");
        // The same object goes in twice with a changed role, and the count of 1 below shows that
        // the second insert replaced DEV1's row instead of adding one.
        db.multiscreenDao().insert(role);

        assertEquals("1", db.multiscreenDao().queryByDeviceId("DEV1").getRole());
        assertEquals(1, db.multiscreenDao().queryForAll().size());
        db.multiscreenDao().deleteByDeviceId("DEV1");
        // A missing device gives null, not an exception.
        assertEquals(null, db.multiscreenDao().queryByDeviceId("DEV1"));
    }

    /** Common events are kept offline with their priority until they can be pushed. */
    @Test
    public void keepsOfflineCommonEventsWithTheirPriority() {
        CommonEventListTable event = new CommonEventListTable();
        event.setCommon_event_tag("COMMON_EVENT_TEST");
        event.setPriority(1);
        event.setEvent_name("storage");
        db.commonEventDao().insert(event);

        CommonEventListTable stored = db.commonEventDao().queryForAll().get(0);
        // getPriority returns an Integer, and intValue keeps assertEquals on its long overload.
        assertEquals(1, stored.getPriority().intValue());
        assertEquals("storage", stored.getEvent_name());
        db.commonEventDao().delete(stored);
        assertTrue(db.commonEventDao().queryForAll().isEmpty());
    }
}
