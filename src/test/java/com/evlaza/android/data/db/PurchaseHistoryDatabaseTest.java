package com.evlaza.android.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The purchase-history table as the purchase screens use it: rows written after a purchase with
 * status 0, read back for the restore request, and marked 1 once the server has them.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryDatabaseTest {

    @Test
    public void purchasesStayUnsentUntilMarked() throws Exception {
        PurchaseHistoryDao dao = PurchaseHistoryDatabase
                .getInstance(RuntimeEnvironment.getApplication()).purchaseHistoryDao();

        onDiskIO(() -> {
            dao.InsertPurchase(new PurchaseHistory("GPA.1", "inapp_coin_1350", "token-1", "49,99 TL", 0, "inApp"));
            dao.InsertPurchase(new PurchaseHistory("GPA.2", "subs_standard_m1_v5", "token-2", "99,99 TL", 0, "subs"));
            return null;
        });
        List<PurchaseHistory> rows = onDiskIO(dao::getPurchaseHistoryList);
        assertEquals(2, rows.size());
        assertNotEquals(rows.get(0).getId(), rows.get(1).getId());
        assertEquals("token-2", rows.get(1).getPurchaseToken());
        assertEquals("subs", rows.get(1).getType());
        assertEquals(0, rows.get(0).getRequestStatus());

        PurchaseHistory sent = rows.get(0);
        sent.setRequestStatus(1);
        onDiskIO(() -> {
            dao.updatePurchase(sent);
            return null;
        });
        rows = onDiskIO(dao::getPurchaseHistoryList);
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).getRequestStatus());
        assertEquals("GPA.1", rows.get(0).getOrderId());
        assertEquals(0, rows.get(1).getRequestStatus());
    }

    /**
     * Room refuses the main thread, so the work runs on AppExecutors' disk thread, as in the
     * screens, and the test waits for it.
     */
    private static <T> T onDiskIO(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().diskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
