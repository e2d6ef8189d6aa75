/*
 * Stores BReviewEntity rows in the b_review table through Room's RoomDatabase. The constructor
 * builds one insert adapter, one delete-by-entity adapter, one update adapter and two shared raw
 * statements, and each public method runs one of them inside its own transaction. Entities map to
 * six text columns, with getTimeKey stored in k1 and getUserId in k2; that pair is the match key
 * for deleteEntity, updateEntity, delOneEntity and getOneEntity. Every write checks it is not
 * inside a suspending transaction, begins a transaction, marks it successful only after the
 * statement runs, and ends it in finally, so a thrown error rolls the work back.
 */
package com.alvenia.ielts.words;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BReviewDao_Impl implements BReviewDao {
  // Database that every adapter and statement below is bound to; it also supplies the transaction
  // calls that each method wraps its work in.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BReviewEntity> __insertionAdapterOfBReviewEntity;

  private final EntityDeletionOrUpdateAdapter<BReviewEntity> __deletionAdapterOfBReviewEntity;

  private final EntityDeletionOrUpdateAdapter<BReviewEntity> __updateAdapterOfBReviewEntity;

  // Shared statements are compiled once and handed out by acquire. Each caller releases the
  // statement in finally so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfDelOneEntity;

  public BReviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBReviewEntity = new EntityInsertionAdapter<BReviewEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a unique constraint
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `b_review` (`k1`,`alljson`,`k2`,`bookId`,`exta`,`extb`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, BReviewEntity value) {
        // Placeholders follow the column list above: 1 is k1 from getTimeKey and 3 is k2 from
        // getUserId. Each null field is bound as SQL NULL.
        if (value.getTimeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTimeKey());
        }
        if (value.getAlljson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAlljson());
        }
        if (value.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserId());
        }
        if (value.getBookId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBookId());
        }
        if (value.getExta() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getExta());
        }
        if (value.getExtb() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExtb());
        }
      }
    };
    this.__deletionAdapterOfBReviewEntity = new EntityDeletionOrUpdateAdapter<BReviewEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key pair is bound, so the other fields of the passed entity do not affect which
        // row is removed.
        return "DELETE FROM `b_review` WHERE `k1` = ? AND `k2` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, BReviewEntity value) {
        if (value.getTimeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTimeKey());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfBReviewEntity = new EntityDeletionOrUpdateAdapter<BReviewEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement, and because the caller's
        // transaction is then never marked successful, the whole batch is undone.
        return "UPDATE OR ABORT `b_review` SET `k1` = ?,`alljson` = ?,`k2` = ?,`bookId` = ?,`exta` = ?,`extb` = ? WHERE `k1` = ? AND `k2` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, BReviewEntity value) {
        if (value.getTimeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTimeKey());
        }
        if (value.getAlljson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAlljson());
        }
        if (value.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserId());
        }
        if (value.getBookId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBookId());
        }
        if (value.getExta() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getExta());
        }
        if (value.getExtb() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExtb());
        }
        // Placeholders 7 and 8 bind the same getTimeKey and getUserId as 1 and 3, so the row is
        // matched by the key the entity holds now. If either key field was changed, the statement
        // matches the new key rather than the old row, and this call cannot move a row to a new
        // key.
        if (value.getTimeKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTimeKey());
        }
        if (value.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row in b_review with no condition.
        final String _query = "delete from b_review";
        return _query;
      }
    };
    this.__preparedStmtOfDelOneEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is k2 and placeholder 2 is k1, the reverse of the other queries, so
        // delOneEntity binds its arguments in that swapped order.
        final String _query = "DELETE FROM b_review WHERE k2 = ?  and k1=?";
        return _query;
      }
    };
  }

  @Override
  public void insertEntity(final BReviewEntity... mBReviewEntity) {
    // All entities go through one transaction, so if any insert fails, none of them stay written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBReviewEntity.insert(mBReviewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final BReviewEntity mBReviewEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete once for this entity. A row that does not exist is not an error;
      // the delete simply removes nothing.
      __deletionAdapterOfBReviewEntity.handle(mBReviewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final BReviewEntity... mBReviewEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity inside the same transaction, so one failing
      // update rolls back all of them.
      __updateAdapterOfBReviewEntity.handleMultiple(mBReviewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void delOneEntity(final String timeKey, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOneEntity.acquire();
    // Example: delOneEntity("t", "u") binds "u" to placeholder 1 (k2) and "t" to placeholder 2
    // (k1), which matches the column order of the delete query.
    int _argIndex = 1;
    // A null argument binds NULL, and in SQL the test k2 = NULL is never true, so passing null for
    // either key deletes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelOneEntity.release(_stmt);
    }
  }

  @Override
  public BReviewEntity getOneEntity(final String timeKey, final String userId) {
    final String _sql = "SELECT * FROM b_review WHERE  k1 = ? and k2 = ? ";
    // The second argument is the number of placeholders, two here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in delOneEntity, a null key binds NULL, which matches no row, so the method then returns
    // null.
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The read is not wrapped in a transaction. The cursor and the pooled query are both freed in
    // finally, whether or not reading succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once. A missing column throws instead of letting
      // the code read the wrong field.
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "k1");
      final int _cursorIndexOfAlljson = CursorUtil.getColumnIndexOrThrow(_cursor, "alljson");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "k2");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      final BReviewEntity _result;
      // Only the first matching row is read. When no row matches, the result is null, so callers
      // must check for null.
      if (_cursor.moveToFirst()) {
        final String _tmpTimeKey;
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpAlljson;
        if (_cursor.isNull(_cursorIndexOfAlljson)) {
          _tmpAlljson = null;
        } else {
          _tmpAlljson = _cursor.getString(_cursorIndexOfAlljson);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpExta;
        if (_cursor.isNull(_cursorIndexOfExta)) {
          _tmpExta = null;
        } else {
          _tmpExta = _cursor.getString(_cursorIndexOfExta);
        }
        final String _tmpExtb;
        if (_cursor.isNull(_cursorIndexOfExtb)) {
          _tmpExtb = null;
        } else {
          _tmpExtb = _cursor.getString(_cursorIndexOfExtb);
        }
        // Constructor arguments follow the order k1, alljson, k2, bookId, exta, extb, the same
        // order the insert binds them.
        _result = new BReviewEntity(_tmpTimeKey,_tmpAlljson,_tmpUserId,_tmpBookId,_tmpExta,_tmpExtb);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column is plain text and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
