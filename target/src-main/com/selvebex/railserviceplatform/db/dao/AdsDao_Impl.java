package com.selvebex.railserviceplatform.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvebex.railserviceplatform.data.Ads;

import kotlin.coroutines.Continuation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room implementation of AdsDao over the ads table. Every write runs in its own transaction, and
 * the type argument of the query and delete methods always filters on showPosition.
 */
public final class AdsDao_Impl implements AdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Ads> __insertionAdapterOfAds;

  private final EntityDeletionOrUpdateAdapter<Ads> __updateAdapterOfAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public AdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // All three insert overloads share this adapter. INSERT OR REPLACE deletes and rewrites a row
    // whose adsId already exists instead of raising a conflict.
    this.__insertionAdapterOfAds = new EntityInsertionAdapter<Ads>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an adsId of 0 as NULL, so 0 marks an Ads without an id yet. Any other value
        // targets the row with that id and replaces it.
        return "INSERT OR REPLACE INTO `ads` (`adsId`,`localPath`,`img1`,`img2`,`img3`,`img4`,`linkType`,`linkUrl`,`openSecond`,`title`,`showPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indices must follow the column order of the query string above; shifting one without
      // the other writes values into the wrong columns. Nullable strings are bound as SQL NULL,
      // and the int fields are always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, Ads value) {
        stmt.bindLong(1, value.getAdsId());
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getImg1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg1());
        }
        if (value.getImg2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg2());
        }
        if (value.getImg3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg3());
        }
        if (value.getImg4() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg4());
        }
        stmt.bindLong(7, value.getLinkType());
        if (value.getLinkUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLinkUrl());
        }
        stmt.bindLong(9, value.getOpenSecond());
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        stmt.bindLong(11, value.getShowPosition());
      }
    };
    // UPDATE OR ABORT fails the statement on a constraint violation. The exception skips
    // setTransactionSuccessful, so the transaction rolls back.
    this.__updateAdapterOfAds = new EntityDeletionOrUpdateAdapter<Ads>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ads` SET `adsId` = ?,`localPath` = ?,`img1` = ?,`img2` = ?,`img3` = ?,`img4` = ?,`linkType` = ?,`linkUrl` = ?,`openSecond` = ?,`title` = ?,`showPosition` = ? WHERE `adsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ads value) {
        stmt.bindLong(1, value.getAdsId());
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getImg1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg1());
        }
        if (value.getImg2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg2());
        }
        if (value.getImg3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg3());
        }
        if (value.getImg4() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg4());
        }
        stmt.bindLong(7, value.getLinkType());
        if (value.getLinkUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLinkUrl());
        }
        stmt.bindLong(9, value.getOpenSecond());
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        stmt.bindLong(11, value.getShowPosition());
        stmt.bindLong(12, value.getAdsId());
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ads WHERE showPosition=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Ads[] t, final Continuation<? super Unit> continuation) {
    // true runs the callable on Room's transaction executor; returning Unit only signals
    // completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached. If one
        // element of the array fails, none of them are stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAds.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Ads t, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed. The result is 0 when no row has this adsId,
          // since an update never inserts.
          _total += __updateAdapterOfAds.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insert(final List<? extends Ads> t) {
    // Room throws here if this blocking overload is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAds.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final Ads t, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the written row, so an Ads passed with id 0 gets its newly
          // assigned id here.
          long _result = __insertionAdapterOfAds.insertAndReturnId(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteByType(final int type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must be released in finally, after
    // endTransaction. Otherwise every later call compiles a new statement instead of reusing this
    // one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // type is matched against showPosition. A value with no rows deletes nothing and is not an
    // error.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  /**
   * Blocking read of all ads whose showPosition equals type. When none match it returns an empty
   * list, never null.
   */
  @Override
  public List<Ads> getAdsByType(final int type) {
    final String _sql = "SELECT * FROM ads WHERE showPosition=?";
    // Pooled query with one argument slot, released in finally so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, rather than assumed from the
      // order of SELECT *. A missing column throws before any row is read.
      final int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "adsId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfImg4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img4");
      final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfOpenSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "openSecond");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosition");
      // getCount only pre-sizes the list; rows are still added one at a time.
      final List<Ads> _result = new ArrayList<Ads>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ads _item;
        final int _tmpAdsId;
        _tmpAdsId = _cursor.getInt(_cursorIndexOfAdsId);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpImg1;
        if (_cursor.isNull(_cursorIndexOfImg1)) {
          _tmpImg1 = null;
        } else {
          _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
        }
        final String _tmpImg2;
        if (_cursor.isNull(_cursorIndexOfImg2)) {
          _tmpImg2 = null;
        } else {
          _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
        }
        final String _tmpImg3;
        if (_cursor.isNull(_cursorIndexOfImg3)) {
          _tmpImg3 = null;
        } else {
          _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
        }
        final String _tmpImg4;
        if (_cursor.isNull(_cursorIndexOfImg4)) {
          _tmpImg4 = null;
        } else {
          _tmpImg4 = _cursor.getString(_cursorIndexOfImg4);
        }
        final int _tmpLinkType;
        _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
        final String _tmpLinkUrl;
        if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
          _tmpLinkUrl = null;
        } else {
          _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
        }
        final int _tmpOpenSecond;
        _tmpOpenSecond = _cursor.getInt(_cursorIndexOfOpenSecond);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpShowPosition;
        _tmpShowPosition = _cursor.getInt(_cursorIndexOfShowPosition);
        _item = new Ads(_tmpAdsId,_tmpLocalPath,_tmpImg1,_tmpImg2,_tmpImg3,_tmpImg4,_tmpLinkType,_tmpLinkUrl,_tmpOpenSecond,_tmpTitle,_tmpShowPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Ads>> getAdsByTypeRx(final int type) {
    final String _sql = "SELECT * FROM ads WHERE showPosition=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Only the ads table is watched, so changes to other tables never trigger a re-query. The read
    // does not run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ads"}, new Callable<List<Ads>>() {
      @Override
      public List<Ads> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "adsId");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
          final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
          final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
          final int _cursorIndexOfImg4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img4");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
          final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
          final int _cursorIndexOfOpenSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "openSecond");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosition");
          final List<Ads> _result = new ArrayList<Ads>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ads _item;
            final int _tmpAdsId;
            _tmpAdsId = _cursor.getInt(_cursorIndexOfAdsId);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final String _tmpImg1;
            if (_cursor.isNull(_cursorIndexOfImg1)) {
              _tmpImg1 = null;
            } else {
              _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
            }
            final String _tmpImg2;
            if (_cursor.isNull(_cursorIndexOfImg2)) {
              _tmpImg2 = null;
            } else {
              _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
            }
            final String _tmpImg3;
            if (_cursor.isNull(_cursorIndexOfImg3)) {
              _tmpImg3 = null;
            } else {
              _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
            }
            final String _tmpImg4;
            if (_cursor.isNull(_cursorIndexOfImg4)) {
              _tmpImg4 = null;
            } else {
              _tmpImg4 = _cursor.getString(_cursorIndexOfImg4);
            }
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            final String _tmpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
              _tmpLinkUrl = null;
            } else {
              _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            }
            final int _tmpOpenSecond;
            _tmpOpenSecond = _cursor.getInt(_cursorIndexOfOpenSecond);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpShowPosition;
            _tmpShowPosition = _cursor.getInt(_cursorIndexOfShowPosition);
            _item = new Ads(_tmpAdsId,_tmpLocalPath,_tmpImg1,_tmpImg2,_tmpImg3,_tmpImg4,_tmpLinkType,_tmpLinkUrl,_tmpOpenSecond,_tmpTitle,_tmpShowPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run on every table change, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every Ads field maps directly onto an SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
