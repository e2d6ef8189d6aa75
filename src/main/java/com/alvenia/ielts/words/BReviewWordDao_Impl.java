/*
 * Keeps review-word records in the SQLite table t_review_word, one row per BWordEntity, and lets
 * callers insert, update, delete, query and count them. Each row holds eleven columns: wordId,
 * timeKey, wordHead, wJson, errorCount, kownFlag, userId, rightFlag, bookId, exta and extb. Writes
 * run through adapters or statements built once in the constructor and kept in fields. Every write
 * method opens and closes its own transaction. Reads bind their arguments into a pooled query,
 * walk the cursor and build one BWordEntity per row. Most filters combine userId and timeKey, so a
 * caller normally supplies both to scope rows to one user and one key.
 */
package com.alvenia.ielts.words;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BReviewWordDao against a single RoomDatabase. All SQL is fixed text with positional
 * placeholders, so argument values never become part of the SQL string. Every method first asserts
 * that the caller is not inside a suspending transaction. Blocking work therefore has to run off
 * any coroutine transaction context.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BReviewWordDao_Impl implements BReviewWordDao {
  // The database that owns every adapter and statement below. Transactions begun here cover the
  // whole write, so a failure between begin and end rolls the change back.
  private final RoomDatabase __db;

  // Used only by insetAll. Its INSERT OR REPLACE means that a new row colliding with an existing
  // row on a unique or primary-key constraint deletes the old row and writes the new one, instead
  // of failing.
  private final EntityInsertionAdapter<BWordEntity> __insertionAdapterOfBWordEntity;

  // Used only by insertOneBWordEntity. With INSERT OR ABORT, a constraint conflict throws.
  // setTransactionSuccessful is then skipped, so every row inserted earlier in that same call is
  // rolled back as well.
  private final EntityInsertionAdapter<BWordEntity> __insertionAdapterOfBWordEntityAbort;

  // Deletes by wordId alone. userId and timeKey are not consulted, so it removes any row with that
  // wordId whatever user or key it belongs to.
  private final EntityDeletionOrUpdateAdapter<BWordEntity> __deletionAdapterOfBWordEntity;

  // Rewrites all eleven columns of the row found by wordId. It is used by updateOneBWordEntity.
  private final EntityDeletionOrUpdateAdapter<BWordEntity> __updateAdapterOfBWordEntity;

  // Reusable statement that sets errorCount for one (wordId, timeKey, userId) match. Each acquire
  // must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBWordErrorCount;

  // Reusable statement that sets kownFlag and rightFlag together for one (wordId, timeKey, userId)
  // match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBWordKownFlag;

  // Reusable statement that adds one to errorCount, but only on rows whose rightFlag is still 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBWordErrorCountExt;

  // Reusable statement that sets only rightFlag for one (wordId, timeKey, userId) match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRightFlag;

  // Reusable statement that empties the whole table, with no user or key filter.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Reusable statement that deletes rows matching a user, a word and a key together.
  private final SharedSQLiteStatement __preparedStmtOfDelOneBWordEntity;

  // Reusable statement that deletes every row for one user and key, whatever the word.
  private final SharedSQLiteStatement __preparedStmtOfDelBWordEntityByOp;

  // Builds each adapter and shared statement and ties it to the given database. The anonymous
  // classes only supply their SQL text and bind logic; no query runs in this constructor.
  public BReviewWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBWordEntity = new EntityInsertionAdapter<BWordEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions 1 to 11 that bind() below fills. A
        // column added here needs a matching bind at the same position.
        return "INSERT OR REPLACE INTO `t_review_word` (`wordId`,`timeKey`,`wordHead`,`wJson`,`errorCount`,`kownFlag`,`userId`,`rightFlag`,`bookId`,`exta`,`extb`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BWordEntity value) {
        // wordId comes from a primitive getter, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(1, value.getWordId());
        // Every String field is checked first. A null value is stored as SQL NULL, and anything
        // else is stored as text.
        if (value.getTimeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeKey());
        }
        if (value.getWordHead() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWordHead());
        }
        if (value.getWJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWJson());
        }
        // errorCount and kownFlag are primitive ints. They are widened to long for binding and so
        // can never be NULL in rows written here.
        stmt.bindLong(5, value.getErrorCount());
        stmt.bindLong(6, value.getKownFlag());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        // rightFlag is also a primitive int, so it always holds a number after this insert.
        stmt.bindLong(8, value.getRightFlag());
        if (value.getBookId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookId());
        }
        if (value.getExta() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExta());
        }
        if (value.getExtb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtb());
        }
      }
    };
    // The bind logic below matches the REPLACE adapter exactly. Only the conflict clause in the
    // SQL differs.
    this.__insertionAdapterOfBWordEntityAbort = new EntityInsertionAdapter<BWordEntity>(__db) {
      @Override
      public String createQuery() {
        // Same eleven-column layout and placeholder order as the REPLACE insert.
        return "INSERT OR ABORT INTO `t_review_word` (`wordId`,`timeKey`,`wordHead`,`wJson`,`errorCount`,`kownFlag`,`userId`,`rightFlag`,`bookId`,`exta`,`extb`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BWordEntity value) {
        // Bound at position 1, exactly as in the REPLACE adapter, so both inserts store identical
        // column values for the same entity.
        stmt.bindLong(1, value.getWordId());
        if (value.getTimeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeKey());
        }
        if (value.getWordHead() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWordHead());
        }
        if (value.getWJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWJson());
        }
        stmt.bindLong(5, value.getErrorCount());
        stmt.bindLong(6, value.getKownFlag());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        stmt.bindLong(8, value.getRightFlag());
        if (value.getBookId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookId());
        }
        if (value.getExta() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExta());
        }
        if (value.getExtb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtb());
        }
      }
    };
    // The entity's other fields are ignored; only its wordId decides which row goes.
    this.__deletionAdapterOfBWordEntity = new EntityDeletionOrUpdateAdapter<BWordEntity>(__db) {
      @Override
      public String createQuery() {
        // A single placeholder, so only one value is bound.
        return "DELETE FROM `t_review_word` WHERE `wordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BWordEntity value) {
        // If no row has this wordId, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getWordId());
      }
    };
    // Positions 1 to 11 set the new values, and position 12 picks the row to change.
    this.__updateAdapterOfBWordEntity = new EntityDeletionOrUpdateAdapter<BWordEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws if the new values break a constraint. The surrounding transaction
        // in updateOneBWordEntity then rolls back every entity in that call.
        return "UPDATE OR ABORT `t_review_word` SET `wordId` = ?,`timeKey` = ?,`wordHead` = ?,`wJson` = ?,`errorCount` = ?,`kownFlag` = ?,`userId` = ?,`rightFlag` = ?,`bookId` = ?,`exta` = ?,`extb` = ? WHERE `wordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BWordEntity value) {
        // Same order and null handling as the insert adapters for positions 1 to 11.
        stmt.bindLong(1, value.getWordId());
        if (value.getTimeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeKey());
        }
        if (value.getWordHead() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWordHead());
        }
        if (value.getWJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWJson());
        }
        stmt.bindLong(5, value.getErrorCount());
        stmt.bindLong(6, value.getKownFlag());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        stmt.bindLong(8, value.getRightFlag());
        if (value.getBookId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookId());
        }
        if (value.getExta() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExta());
        }
        if (value.getExtb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtb());
        }
        // The WHERE key is taken from the same getter as the SET value at position 1, so this
        // update can change every column except the row's wordId. An entity whose wordId matches
        // no row updates nothing.
        stmt.bindLong(12, value.getWordId());
      }
    };
    // The statement text is supplied lazily through createQuery when the statement is first
    // acquired.
    this.__preparedStmtOfUpdateBWordErrorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three WHERE columns must match. Because SQL NULL never equals anything, a null
        // timeKey or userId argument matches no row.
        return "UPDATE t_review_word SET errorCount = ? WHERE wordId = ? AND timeKey=? AND userId=? ";
      }
    };
    this.__preparedStmtOfUpdateBWordKownFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two SET values come before three WHERE values. This placeholder order is why the method
        // binds rightFlag second, even though it is the last method parameter.
        return "UPDATE t_review_word SET kownFlag = ?, rightFlag=? WHERE wordId = ? AND timeKey=? AND userId=? ";
      }
    };
    this.__preparedStmtOfUpdateBWordErrorCountExt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only placeholders are the three WHERE values. For example, a row with errorCount 2
        // and rightFlag 0 becomes errorCount 3, while a row with rightFlag 1 is left untouched.
        // Setting rightFlag=0 leaves a matched row's rightFlag at 0.
        return "UPDATE t_review_word SET errorCount = errorCount+1 , rightFlag=0 WHERE wordId = ? AND timeKey=? AND userId=? AND rightFlag=0";
      }
    };
    this.__preparedStmtOfUpdateRightFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new flag, and 2 to 4 are the row filter.
        return "UPDATE t_review_word SET rightFlag =? WHERE wordId = ? AND timeKey=? AND userId=? ";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders. It removes rows of every user and every timeKey.
        return "delete from t_review_word";
      }
    };
    this.__preparedStmtOfDelOneBWordEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are in the order userId, wordId, timeKey, which differs from the order of
        // delOneBWordEntity's parameters.
        return "DELETE FROM t_review_word WHERE userId = ? and wordId = ? and timeKey=?";
      }
    };
    this.__preparedStmtOfDelBWordEntityByOp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is userId and 2 is timeKey, the reverse of the method's parameter order.
        return "DELETE FROM t_review_word WHERE userId = ? and timeKey=?";
      }
    };
  }

  // Inserts a whole list in one transaction using replace-on-conflict semantics.
  @Override
  public void insetAll(final List<BWordEntity> list) {
    // Throws if called inside a suspending transaction. The blocking begin/end pairs below cannot
    // join such a transaction.
    __db.assertNotSuspendingTransaction();
    // A single transaction means either all list entries are written or, on an exception, none of
    // them are.
    __db.beginTransaction();
    try {
      // Each entry goes through the REPLACE adapter. An empty list writes nothing and simply
      // commits the empty transaction.
      __insertionAdapterOfBWordEntity.insert(list);
      // Reached only if every insert succeeded. Without this call, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. It commits only when setTransactionSuccessful was reached
      // first.
      __db.endTransaction();
    }
  }

  // Despite the name, it accepts any number of entities, and they are all inserted in one
  // transaction.
  @Override
  public void insertOneBWordEntity(final BWordEntity... mBWordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, so a key that already exists throws instead of overwriting. The
      // exception propagates to the caller after the rollback.
      __insertionAdapterOfBWordEntityAbort.insert(mBWordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose wordId equals the entity's, inside a transaction.
  @Override
  public void deleteOneBWordEntity(final BWordEntity mBWordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is computed by handle but discarded, so the caller cannot tell
      // whether anything was removed.
      __deletionAdapterOfBWordEntity.handle(mBWordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies a full-row update for each given entity, all inside one transaction.
  @Override
  public void updateOneBWordEntity(final BWordEntity... mBWordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity. An ABORT failure on any of them throws,
      // and the rollback discards earlier updates from the same call.
      __updateAdapterOfBWordEntity.handleMultiple(mBWordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets errorCount to an absolute value for one row and returns how many rows changed.
  @Override
  public int updateBWordErrorCount(final int newCount, final String wordId, final String timeKey,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be released in the finally block so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBWordErrorCount.acquire();
    int _argIndex = 1;
    // newCount goes in unchanged, so the caller is responsible for computing the new total.
    _stmt.bindLong(_argIndex, newCount);
    _argIndex = 2;
    // wordId arrives here as a String and is bound as text. A null becomes SQL NULL and then
    // matches no row.
    if (wordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wordId);
    }
    _argIndex = 3;
    if (timeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeKey);
    }
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Binding happens before the transaction opens, so only the execution itself is transactional.
    __db.beginTransaction();
    try {
      // Returns the number of rows actually changed, which is 0 when no row matches all three
      // filters.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and is inside finally, so the statement returns to the
      // pool even when execution throws.
      __preparedStmtOfUpdateBWordErrorCount.release(_stmt);
    }
  }

  // Updates kownFlag and rightFlag together for one row and returns the number of rows changed.
  @Override
  public int updateBWordKownFlag(final int kownFlag, final long wordId, final String timeKey,
      final String userId, final int rightFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBWordKownFlag.acquire();
    int _argIndex = 1;
    // Positions follow the SQL rather than the parameter list: kownFlag at 1, rightFlag at 2, then
    // wordId, timeKey and userId.
    _stmt.bindLong(_argIndex, kownFlag);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rightFlag);
    _argIndex = 3;
    // Here wordId is a long, bound as a number.
    _stmt.bindLong(_argIndex, wordId);
    _argIndex = 4;
    if (timeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeKey);
    }
    _argIndex = 5;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // 0 means no row matched the (wordId, timeKey, userId) triple.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement to the pool, whether the update succeeded or threw.
      __preparedStmtOfUpdateBWordKownFlag.release(_stmt);
    }
  }

  // Adds one to errorCount for a matching row that has not yet been marked right.
  @Override
  public int updateBWordErrorCountExt(final long wordId, final String timeKey,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBWordErrorCountExt.acquire();
    int _argIndex = 1;
    // Only three values are bound, because the increment and the rightFlag=0 test are written
    // directly in the SQL.
    _stmt.bindLong(_argIndex, wordId);
    _argIndex = 2;
    if (timeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // For example, if the matched row has rightFlag 1, the extra AND rightFlag=0 excludes it and
      // the result is 0. Callers can use that 0 to see that no increment happened.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBWordErrorCountExt.release(_stmt);
    }
  }

  // Sets only rightFlag on one row and returns the number of rows changed.
  @Override
  public int updateRightFlag(final long wordId, final String timeKey, final String userId,
      final int rightFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRightFlag.acquire();
    int _argIndex = 1;
    // rightFlag is the method's last parameter but fills placeholder 1, as the SET clause comes
    // first.
    _stmt.bindLong(_argIndex, rightFlag);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wordId);
    _argIndex = 3;
    if (timeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeKey);
    }
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // 0 when no row matches the triple. A null timeKey or userId always gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRightFlag.release(_stmt);
    }
  }

  // Deletes every row in the table inside a transaction.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, as with the other shared statements.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Deletes the rows for one user, word and key. Unlike deleteOneBWordEntity, it respects userId
  // and timeKey.
  @Override
  public void delOneBWordEntity(final String timeKey, final long wordId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOneBWordEntity.acquire();
    int _argIndex = 1;
    // userId fills position 1 even though it is the last parameter, matching the SQL's column
    // order.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // wordId is a long here, bound as a number at position 2.
    _stmt.bindLong(_argIndex, wordId);
    _argIndex = 3;
    if (timeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeKey);
    }
    __db.beginTransaction();
    try {
      // The count is discarded. A triple that matches nothing deletes nothing and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelOneBWordEntity.release(_stmt);
    }
  }

  // Removes every word row for one user and key in a single statement.
  @Override
  public void delBWordEntityByOp(final String timeKey, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelBWordEntityByOp.acquire();
    int _argIndex = 1;
    // userId is bound first and timeKey second, following the SQL and not the method signature.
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
      // All matching rows are removed by the one execution, and the count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelBWordEntityByOp.release(_stmt);
    }
  }

  // Returns a list rather than one entity, because nothing in this query limits the match to a
  // single row.
  @Override
  public List<BWordEntity> getOneBWordEntity(final String timeKey, final long wordId,
      final String userId) {
    final String _sql = "SELECT * FROM t_review_word WHERE  timeKey = ? and wordId = ? and userId = ? ";
    // The query object is pooled and must be released after the cursor closes. The 3 is the number
    // of placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      // timeKey is bound at position 1 here, unlike the write statements, because this SQL names
      // timeKey first.
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, wordId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Reads are not wrapped in an explicit transaction, so each query sees whatever was committed
    // before it runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query and then reused for every row. A
      // missing column throws before any row is read.
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeKey");
      final int _cursorIndexOfWordHead = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHead");
      final int _cursorIndexOfWJson = CursorUtil.getColumnIndexOrThrow(_cursor, "wJson");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfKownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kownFlag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRightFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFlag");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      // Presized from the row count. An empty result gives an empty list, never null.
      final List<BWordEntity> _result = new ArrayList<BWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BWordEntity _item;
        final long _tmpWordId;
        // wordId is read directly. If the stored value is NULL, the read is not guarded by a null
        // check.
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        final String _tmpTimeKey;
        // The isNull check keeps SQL NULL as a Java null instead of relying on what getString
        // returns for NULL.
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpWordHead;
        if (_cursor.isNull(_cursorIndexOfWordHead)) {
          _tmpWordHead = null;
        } else {
          _tmpWordHead = _cursor.getString(_cursorIndexOfWordHead);
        }
        final String _tmpWJson;
        if (_cursor.isNull(_cursorIndexOfWJson)) {
          _tmpWJson = null;
        } else {
          _tmpWJson = _cursor.getString(_cursorIndexOfWJson);
        }
        final int _tmpErrorCount;
        // errorCount, kownFlag and rightFlag are read as ints without null checks, because the
        // entity holds them as primitives.
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final int _tmpKownFlag;
        _tmpKownFlag = _cursor.getInt(_cursorIndexOfKownFlag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRightFlag;
        _tmpRightFlag = _cursor.getInt(_cursorIndexOfRightFlag);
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
        // The constructor argument order must match the entity's constructor, which here mirrors
        // the table's column order.
        _item = new BWordEntity(_tmpWordId,_tmpTimeKey,_tmpWordHead,_tmpWJson,_tmpErrorCount,_tmpKownFlag,_tmpUserId,_tmpRightFlag,_tmpBookId,_tmpExta,_tmpExtb);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one user and key, in whatever order SQLite yields.
  @Override
  public List<BWordEntity> getBWordEntityList(final String timeKey, final String userId) {
    // userId appears twice in the WHERE clause and is bound with the same value at positions 1 and
    // 3. The row set is therefore the same as with one userId test.
    final String _sql = "SELECT * FROM t_review_word WHERE userId = ? AND timeKey =? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    // Binds userId a second time to fill the third placeholder.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeKey");
      final int _cursorIndexOfWordHead = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHead");
      final int _cursorIndexOfWJson = CursorUtil.getColumnIndexOrThrow(_cursor, "wJson");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfKownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kownFlag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRightFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFlag");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      // An empty table or an unmatched user and key give an empty list.
      final List<BWordEntity> _result = new ArrayList<BWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BWordEntity _item;
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        final String _tmpTimeKey;
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpWordHead;
        if (_cursor.isNull(_cursorIndexOfWordHead)) {
          _tmpWordHead = null;
        } else {
          _tmpWordHead = _cursor.getString(_cursorIndexOfWordHead);
        }
        final String _tmpWJson;
        if (_cursor.isNull(_cursorIndexOfWJson)) {
          _tmpWJson = null;
        } else {
          _tmpWJson = _cursor.getString(_cursorIndexOfWJson);
        }
        final int _tmpErrorCount;
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final int _tmpKownFlag;
        _tmpKownFlag = _cursor.getInt(_cursorIndexOfKownFlag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRightFlag;
        _tmpRightFlag = _cursor.getInt(_cursorIndexOfRightFlag);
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
        // Each mapped row becomes one entity, added in cursor order.
        _item = new BWordEntity(_tmpWordId,_tmpTimeKey,_tmpWordHead,_tmpWJson,_tmpErrorCount,_tmpKownFlag,_tmpUserId,_tmpRightFlag,_tmpBookId,_tmpExta,_tmpExtb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the user's rows for this key whose kownFlag differs from the given value.
  @Override
  public List<BWordEntity> getNeedDoBWordEntityList(final String timeKey, final String userId,
      final int kownFlag) {
    // For example, passing kownFlag 1 returns rows whose kownFlag is 0, 2 or any value other than
    // 1. Rows whose kownFlag is NULL are also excluded, because NULL != 1 is not true.
    final String _sql = "SELECT * FROM t_review_word WHERE userId = ? AND timeKey =? AND kownFlag!=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    // The flag is bound as a number at position 3, between timeKey and the repeated userId.
    _statement.bindLong(_argIndex, kownFlag);
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeKey");
      final int _cursorIndexOfWordHead = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHead");
      final int _cursorIndexOfWJson = CursorUtil.getColumnIndexOrThrow(_cursor, "wJson");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfKownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kownFlag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRightFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFlag");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      // The rows come back in no particular order, because this SQL has no ORDER BY.
      final List<BWordEntity> _result = new ArrayList<BWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BWordEntity _item;
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        final String _tmpTimeKey;
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpWordHead;
        if (_cursor.isNull(_cursorIndexOfWordHead)) {
          _tmpWordHead = null;
        } else {
          _tmpWordHead = _cursor.getString(_cursorIndexOfWordHead);
        }
        final String _tmpWJson;
        if (_cursor.isNull(_cursorIndexOfWJson)) {
          _tmpWJson = null;
        } else {
          _tmpWJson = _cursor.getString(_cursorIndexOfWJson);
        }
        final int _tmpErrorCount;
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final int _tmpKownFlag;
        _tmpKownFlag = _cursor.getInt(_cursorIndexOfKownFlag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRightFlag;
        _tmpRightFlag = _cursor.getInt(_cursorIndexOfRightFlag);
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
        _item = new BWordEntity(_tmpWordId,_tmpTimeKey,_tmpWordHead,_tmpWJson,_tmpErrorCount,_tmpKownFlag,_tmpUserId,_tmpRightFlag,_tmpBookId,_tmpExta,_tmpExtb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as getNeedDoBWordEntityList, but the rows are sorted by rightFlag.
  @Override
  public List<BWordEntity> getDoNBWordEntityList(final String timeKey, final String userId,
      final int konwFlag) {
    // order by rightFlag desc puts rows with higher rightFlag first, for example 1 before 0. Rows
    // with equal rightFlag come in no guaranteed order.
    final String _sql = "SELECT * FROM t_review_word WHERE userId = ? AND timeKey =? AND kownFlag!=? AND userId=? order by rightFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    // The parameter is spelled konwFlag, but it is compared against the kownFlag column.
    _statement.bindLong(_argIndex, konwFlag);
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeKey");
      final int _cursorIndexOfWordHead = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHead");
      final int _cursorIndexOfWJson = CursorUtil.getColumnIndexOrThrow(_cursor, "wJson");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfKownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kownFlag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRightFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFlag");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      // The list keeps the cursor's sorted order, because rows are appended as they are read.
      final List<BWordEntity> _result = new ArrayList<BWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BWordEntity _item;
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        final String _tmpTimeKey;
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpWordHead;
        if (_cursor.isNull(_cursorIndexOfWordHead)) {
          _tmpWordHead = null;
        } else {
          _tmpWordHead = _cursor.getString(_cursorIndexOfWordHead);
        }
        final String _tmpWJson;
        if (_cursor.isNull(_cursorIndexOfWJson)) {
          _tmpWJson = null;
        } else {
          _tmpWJson = _cursor.getString(_cursorIndexOfWJson);
        }
        final int _tmpErrorCount;
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final int _tmpKownFlag;
        _tmpKownFlag = _cursor.getInt(_cursorIndexOfKownFlag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRightFlag;
        _tmpRightFlag = _cursor.getInt(_cursorIndexOfRightFlag);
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
        _item = new BWordEntity(_tmpWordId,_tmpTimeKey,_tmpWordHead,_tmpWJson,_tmpErrorCount,_tmpKownFlag,_tmpUserId,_tmpRightFlag,_tmpBookId,_tmpExta,_tmpExtb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose kownFlag equals the given value, sorted by rightFlag descending.
  @Override
  public List<BWordEntity> getAllKonwWordEntityList(final String timeKey, final String userId,
      final int konwFlag) {
    // Differs from getDoNBWordEntityList only in using = instead of != on kownFlag.
    final String _sql = "SELECT * FROM t_review_word WHERE userId = ? AND timeKey =? AND kownFlag=? AND userId=? order by rightFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    // Position 3 again takes the flag, with userId filling both 1 and 4.
    _statement.bindLong(_argIndex, konwFlag);
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeKey");
      final int _cursorIndexOfWordHead = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHead");
      final int _cursorIndexOfWJson = CursorUtil.getColumnIndexOrThrow(_cursor, "wJson");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfKownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kownFlag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRightFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFlag");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      // Empty when no row carries that exact flag.
      final List<BWordEntity> _result = new ArrayList<BWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BWordEntity _item;
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        final String _tmpTimeKey;
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpWordHead;
        if (_cursor.isNull(_cursorIndexOfWordHead)) {
          _tmpWordHead = null;
        } else {
          _tmpWordHead = _cursor.getString(_cursorIndexOfWordHead);
        }
        final String _tmpWJson;
        if (_cursor.isNull(_cursorIndexOfWJson)) {
          _tmpWJson = null;
        } else {
          _tmpWJson = _cursor.getString(_cursorIndexOfWJson);
        }
        final int _tmpErrorCount;
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final int _tmpKownFlag;
        _tmpKownFlag = _cursor.getInt(_cursorIndexOfKownFlag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRightFlag;
        _tmpRightFlag = _cursor.getInt(_cursorIndexOfRightFlag);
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
        _item = new BWordEntity(_tmpWordId,_tmpTimeKey,_tmpWordHead,_tmpWJson,_tmpErrorCount,_tmpKownFlag,_tmpUserId,_tmpRightFlag,_tmpBookId,_tmpExta,_tmpExtb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Equality filter on kownFlag, without the repeated userId test and without any ordering.
  @Override
  public List<BWordEntity> getKonwWordEntityList(final String timeKey, final String userId,
      final int kownFlag) {
    // Only three placeholders, so the statement is acquired with 3 rather than 4.
    final String _sql = "SELECT * FROM t_review_word WHERE userId = ? AND timeKey =? AND kownFlag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    // The flag is bound last, at position 3.
    _statement.bindLong(_argIndex, kownFlag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeKey");
      final int _cursorIndexOfWordHead = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHead");
      final int _cursorIndexOfWJson = CursorUtil.getColumnIndexOrThrow(_cursor, "wJson");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfKownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kownFlag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRightFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFlag");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfExta = CursorUtil.getColumnIndexOrThrow(_cursor, "exta");
      final int _cursorIndexOfExtb = CursorUtil.getColumnIndexOrThrow(_cursor, "extb");
      // The result is unordered, unlike getAllKonwWordEntityList, which matches the same rows but
      // sorts them.
      final List<BWordEntity> _result = new ArrayList<BWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BWordEntity _item;
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        final String _tmpTimeKey;
        if (_cursor.isNull(_cursorIndexOfTimeKey)) {
          _tmpTimeKey = null;
        } else {
          _tmpTimeKey = _cursor.getString(_cursorIndexOfTimeKey);
        }
        final String _tmpWordHead;
        if (_cursor.isNull(_cursorIndexOfWordHead)) {
          _tmpWordHead = null;
        } else {
          _tmpWordHead = _cursor.getString(_cursorIndexOfWordHead);
        }
        final String _tmpWJson;
        if (_cursor.isNull(_cursorIndexOfWJson)) {
          _tmpWJson = null;
        } else {
          _tmpWJson = _cursor.getString(_cursorIndexOfWJson);
        }
        final int _tmpErrorCount;
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final int _tmpKownFlag;
        _tmpKownFlag = _cursor.getInt(_cursorIndexOfKownFlag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRightFlag;
        _tmpRightFlag = _cursor.getInt(_cursorIndexOfRightFlag);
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
        _item = new BWordEntity(_tmpWordId,_tmpTimeKey,_tmpWordHead,_tmpWJson,_tmpErrorCount,_tmpKownFlag,_tmpUserId,_tmpRightFlag,_tmpBookId,_tmpExta,_tmpExtb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows for one user and key whose kownFlag equals the given value, without loading
  // any entities.
  @Override
  public int findFinishCount(final String timeKey, final String userId, final int konwFlag) {
    // count(*) yields exactly one row. A filter that matches nothing therefore returns a single 0,
    // not an empty cursor.
    final String _sql = "select count(*) from t_review_word WHERE userId = ? AND timeKey =? AND kownFlag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    _argIndex = 3;
    // Bound as a number at position 3 to compare against kownFlag.
    _statement.bindLong(_argIndex, konwFlag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0 of the single result row. The else branch returns 0 if the cursor is
      // unexpectedly empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows for one user and key, whatever their flags.
  @Override
  public int findAllWCount(final String timeKey, final String userId) {
    // Together with findFinishCount, this gives a total and a flagged subtotal under the same
    // userId and timeKey filter.
    final String _sql = "select count(*) from t_review_word WHERE userId = ? AND timeKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (timeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // For example, three matching rows give a count of 3, and an unmatched pair gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long, an int or a String, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
