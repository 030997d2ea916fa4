/*
 * Room DAO for the dismissed_nba_cards table that returns each write as a lazy RxJava Completable
 * and the read as a Single. Every write follows one pattern: acquire the shared statement from its
 * holder, bind arguments, execute inside a database transaction, then end the transaction and
 * release the statement in finally. Nothing touches the database until something subscribes, so
 * the caller's scheduling decides which thread does the work, and each new subscription runs the
 * work again.
 */
package uk.co.ee.myee.data.nbacards.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import o.DismissedNBACardQueryModel;
import io.reactivex.Single;

@SuppressWarnings("unchecked")
public final class NBADao_Impl implements NBADao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DismissedNBACardQueryModel> __insertionAdapterOfDismissedNBACardQueryModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredDismissedNBACards;

    private final SharedSQLiteStatement __preparedStmtOfRemoveDismissedNBACard;

    private final SharedSQLiteStatement __preparedStmtOfRemoveAllDismissedNBACards;

    /**
     * Holder mapping: $2 inserts, $3 deletes expired rows, $1 deletes one card and $4 deletes all;
     * each holder is shared across calls, so every acquire below is paired with a release.
     */
    public NBADao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDismissedNBACardQueryModel = new NBADao_Impl$2(__db);
        this.__preparedStmtOfDeleteExpiredDismissedNBACards = new NBADao_Impl$3(__db);
        this.__preparedStmtOfRemoveDismissedNBACard = new NBADao_Impl$1(__db);
        this.__preparedStmtOfRemoveAllDismissedNBACards = new NBADao_Impl$4(__db);
    }

    @Override
    public Completable saveDismissedNBACard(final DismissedNBACardQueryModel model) {
        // fromCallable defers the insert until subscription; the null it returns is ignored by
        // Completable.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDismissedNBACardQueryModel.insert(model);
                    // The transaction is marked successful only if insert returns normally; if it
                    // throws, endTransaction in finally rolls back and the error reaches the
                    // subscriber through onError.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }


    @Override
    public Completable deleteExpiredDismissedNBACards(final long expiryDate) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is shared, so its argument is bound fresh on every call before it
                // executes.
                final SupportSQLiteStatement stmt = __preparedStmtOfDeleteExpiredDismissedNBACards.acquire();
                int _argIndex = 1;
                // Compared against timestamp by the $3 SQL; for example, expiryDate 1000 removes a
                // row stamped 999 but keeps rows stamped 0 or 1000.
                stmt.bindLong(_argIndex, expiryDate);
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    // Release comes in finally, after endTransaction, so the statement goes back
                    // to its holder even when execution throws.
                    __preparedStmtOfDeleteExpiredDismissedNBACards.release(stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Completable removeDismissedNBACard(final String name, final String dismissedCTN) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement stmt = __preparedStmtOfRemoveDismissedNBACard.acquire();
                int _argIndex = 1;
                // name fills the first placeholder and dismissedCTN the second, matching 'name = ?
                // and ctn = ?'; a null binds SQL NULL, and since '= NULL' never matches in SQL,
                // that call deletes nothing.
                if (name == null) {
                    stmt.bindNull(_argIndex);
                } else {
                    stmt.bindString(_argIndex, name);
                }
                _argIndex = 2;
                if (dismissedCTN == null) {
                    stmt.bindNull(_argIndex);
                } else {
                    stmt.bindString(_argIndex, dismissedCTN);
                }
                // Because (ctn, name) is the table's primary key, at most one row can match.
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRemoveDismissedNBACard.release(stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Completable removeAllDismissedNBACards() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // No arguments to bind; the whole table is cleared by one statement inside the
                // transaction.
                final SupportSQLiteStatement stmt = __preparedStmtOfRemoveAllDismissedNBACards.acquire();
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRemoveAllDismissedNBACards.release(stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Single<List<DismissedNBACardQueryModel>> getDismissedNBACards() {
        final String _sql = "SELECT * FROM dismissed_nba_cards";
        // Acquired once, with 0 arguments, when getDismissedNBACards is called rather than on each
        // subscription, and reused by every subscription to the returned Single.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle runs the callable on subscription, so each subscription reads the table
        // again.
        return RxRoom.createSingle(new Callable<List<DismissedNBACardQueryModel>>() {
            @Override
            public List<DismissedNBACardQueryModel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, throwing if a column
                    // is missing, so the loop below reads by position only.
                    final int _cursorIndexOfBan = CursorUtil.getColumnIndexOrThrow(_cursor, "ban");
                    final int _cursorIndexOfCtn = CursorUtil.getColumnIndexOrThrow(_cursor, "ctn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDismissedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // Sized from the row count; an empty table gives an empty list, never null.
                    final List<DismissedNBACardQueryModel> _result = new ArrayList<DismissedNBACardQueryModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DismissedNBACardQueryModel _item;
                        final String _tmpBan;
                        _tmpBan = _cursor.getString(_cursorIndexOfBan);
                        final String _tmpCtn;
                        _tmpCtn = _cursor.getString(_cursorIndexOfCtn);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final long _tmpDismissedDate;
                        _tmpDismissedDate = _cursor.getLong(_cursorIndexOfDismissedDate);
                        // Cursor values go to the constructor in column order: ban, ctn, name,
                        // type, then timestamp.
                        _item = new DismissedNBACardQueryModel(_tmpBan, _tmpCtn, _tmpName, _tmpType, _tmpDismissedDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage-collected,
                // because every subscription reuses the same statement.
                _statement.release();
            }
        });
    }
}
