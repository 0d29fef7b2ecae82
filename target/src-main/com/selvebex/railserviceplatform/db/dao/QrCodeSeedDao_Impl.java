package com.selvebex.railserviceplatform.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvebex.railserviceplatform.data.QrCodeSeed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QrCodeSeedDao_Impl implements QrCodeSeedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QrCodeSeed> __insertionAdapterOfQrCodeSeed;

  private final EntityDeletionOrUpdateAdapter<QrCodeSeed> __updateAdapterOfQrCodeSeed;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public QrCodeSeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQrCodeSeed = new EntityInsertionAdapter<QrCodeSeed>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite assigns a new row id; any other id
        // with OR REPLACE overwrites the row already holding that id.
        return "INSERT OR REPLACE INTO `qr_code_seed` (`id`,`intervalTime`,`autoRefreshTime`,`clickRefreshTime`,`expireTime`,`expireTimeSecond`,`seedExpireTime`,`systemTime`,`systemTimeSecond`,`offlineSeedCount`,`payMethod`,`seed`,`privateKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeSeed value) {
        // Bind indexes 1 to 13 must follow the column order in the query above; adding, removing
        // or reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIntervalTime());
        stmt.bindLong(3, value.getAutoRefreshTime());
        stmt.bindLong(4, value.getClickRefreshTime());
        // Nullable String fields are bound as SQL NULL rather than as an empty string, and read
        // back as null.
        if (value.getExpireTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpireTime());
        }
        stmt.bindLong(6, value.getExpireTimeSecond());
        if (value.getSeedExpireTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeedExpireTime());
        }
        if (value.getSystemTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSystemTime());
        }
        stmt.bindLong(9, value.getSystemTimeSecond());
        stmt.bindLong(10, value.getOfflineSeedCount());
        stmt.bindLong(11, value.getPayMethod());
        if (value.getSeed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSeed());
        }
        if (value.getPrivateKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrivateKey());
        }
      }
    };
    this.__updateAdapterOfQrCodeSeed = new EntityDeletionOrUpdateAdapter<QrCodeSeed>(__db) {
      @Override
      public String createQuery() {
        // Matching is by id alone (index 14). If the new values break a uniqueness constraint, OR
        // REPLACE deletes the conflicting row instead of failing.
        return "UPDATE OR REPLACE `qr_code_seed` SET `id` = ?,`intervalTime` = ?,`autoRefreshTime` = ?,`clickRefreshTime` = ?,`expireTime` = ?,`expireTimeSecond` = ?,`seedExpireTime` = ?,`systemTime` = ?,`systemTimeSecond` = ?,`offlineSeedCount` = ?,`payMethod` = ?,`seed` = ?,`privateKey` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeSeed value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIntervalTime());
        stmt.bindLong(3, value.getAutoRefreshTime());
        stmt.bindLong(4, value.getClickRefreshTime());
        if (value.getExpireTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpireTime());
        }
        stmt.bindLong(6, value.getExpireTimeSecond());
        if (value.getSeedExpireTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeedExpireTime());
        }
        if (value.getSystemTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSystemTime());
        }
        stmt.bindLong(9, value.getSystemTimeSecond());
        stmt.bindLong(10, value.getOfflineSeedCount());
        stmt.bindLong(11, value.getPayMethod());
        if (value.getSeed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSeed());
        }
        if (value.getPrivateKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrivateKey());
        }
        // The WHERE id takes the entity's current id, so a row whose id is changed here is never
        // matched; the SET id on index 1 rewrites it to that same value.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qr_code_seed";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose seed matches gets the new count, not just the first one.
        final String _query = "UPDATE qr_code_seed SET offlineSeedCount=? WHERE seed=?";
        return _query;
      }
    };
  }

  // No type converters are used, because every column maps straight to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final QrCodeSeed qrCodeSeed,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row, including the one SQLite
          // generated when the id was 0.
          long _result = __insertionAdapterOfQrCodeSeed.insertAndReturnId(qrCodeSeed);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final QrCodeSeed qrCodeSeed,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is 0 when no row has this id; nothing is inserted in that case.
          int _total = __updateAdapterOfQrCodeSeed.handle(qrCodeSeed);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction begins, so the finally block always has a
        // statement to release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final String seed, final int offlineSeedCount,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        _stmt.bindLong(1, offlineSeedCount);
        // A null seed binds NULL, and in SQL seed=NULL is never true, so this call then changes no
        // rows.
        if (seed == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, seed);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The shared statement goes back to its pool only after the transaction has ended, and
          // also when executing it throws, so later calls can reuse it.
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getQrCodeSeed(final Continuation<? super List<QrCodeSeed>> continuation) {
    // Rows with the highest id come first; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM qr_code_seed ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets the query be cancelled when the calling coroutine is cancelled; reads pass
    // false, so they are not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QrCodeSeed>>() {
      @Override
      public List<QrCodeSeed> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop, so they do not depend on the order
          // of columns in SELECT *. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
          final int _cursorIndexOfAutoRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRefreshTime");
          final int _cursorIndexOfClickRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickRefreshTime");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfExpireTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTimeSecond");
          final int _cursorIndexOfSeedExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seedExpireTime");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfSystemTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTimeSecond");
          final int _cursorIndexOfOfflineSeedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSeedCount");
          final int _cursorIndexOfPayMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payMethod");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
          // The cursor's row count only sets the list's starting size; rows are still added one at
          // a time.
          final List<QrCodeSeed> _result = new ArrayList<QrCodeSeed>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QrCodeSeed _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIntervalTime;
            _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
            final int _tmpAutoRefreshTime;
            _tmpAutoRefreshTime = _cursor.getInt(_cursorIndexOfAutoRefreshTime);
            final int _tmpClickRefreshTime;
            _tmpClickRefreshTime = _cursor.getInt(_cursorIndexOfClickRefreshTime);
            final String _tmpExpireTime;
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null;
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
            }
            final long _tmpExpireTimeSecond;
            _tmpExpireTimeSecond = _cursor.getLong(_cursorIndexOfExpireTimeSecond);
            final String _tmpSeedExpireTime;
            if (_cursor.isNull(_cursorIndexOfSeedExpireTime)) {
              _tmpSeedExpireTime = null;
            } else {
              _tmpSeedExpireTime = _cursor.getString(_cursorIndexOfSeedExpireTime);
            }
            final String _tmpSystemTime;
            if (_cursor.isNull(_cursorIndexOfSystemTime)) {
              _tmpSystemTime = null;
            } else {
              _tmpSystemTime = _cursor.getString(_cursorIndexOfSystemTime);
            }
            final long _tmpSystemTimeSecond;
            _tmpSystemTimeSecond = _cursor.getLong(_cursorIndexOfSystemTimeSecond);
            final int _tmpOfflineSeedCount;
            _tmpOfflineSeedCount = _cursor.getInt(_cursorIndexOfOfflineSeedCount);
            final int _tmpPayMethod;
            _tmpPayMethod = _cursor.getInt(_cursorIndexOfPayMethod);
            final String _tmpSeed;
            if (_cursor.isNull(_cursorIndexOfSeed)) {
              _tmpSeed = null;
            } else {
              _tmpSeed = _cursor.getString(_cursorIndexOfSeed);
            }
            final String _tmpPrivateKey;
            if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
              _tmpPrivateKey = null;
            } else {
              _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
            }
            // Arguments follow the QrCodeSeed constructor order, which must stay in step with the
            // column indexes read above.
            _item = new QrCodeSeed(_tmpId,_tmpIntervalTime,_tmpAutoRefreshTime,_tmpClickRefreshTime,_tmpExpireTime,_tmpExpireTimeSecond,_tmpSeedExpireTime,_tmpSystemTime,_tmpSystemTimeSecond,_tmpOfflineSeedCount,_tmpPayMethod,_tmpSeed,_tmpPrivateKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
