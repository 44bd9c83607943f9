/*
 * Keeps a single Room database of purchase history per process, built on the first request under a
 * class-level lock, with the DAO supplied by the generated subclass.
 */
package com.evlaza.android.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PurchaseHistoryDatabase extends RoomDatabase {

    public abstract PurchaseHistoryDao purchaseHistoryDao();

    /*
     * Room Singleton Instance
     */
    private static PurchaseHistoryDatabase Instance;
    private static final String DB_NAME = "app_local_db_v2";
    public static synchronized PurchaseHistoryDatabase getInstance(Context context) {
        if (Instance == null) {
            // Destructive fallback wipes stored purchases when the schema version changes and no
            // migration exists.
            Instance = Room.databaseBuilder(context.getApplicationContext(),
                    PurchaseHistoryDatabase.class, DB_NAME)
                    .fallbackToDestructiveMigration().build();
        }
        return Instance;
    }


}
