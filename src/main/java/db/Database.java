package db;

import androidx.room.RoomDatabase;

/** RoomDatabase under the name the DAO code uses; the app's database extends it. */
public abstract class Database extends RoomDatabase {
}
