/*
 * Declares the store of dismissed next-best-action cards: save one, remove one by name and
 * dismissedCTN, remove them all or those matched by an expiry value, and read the list back as
 * RxJava types.
 */
package uk.co.ee.myee.data.nbacards.database;

import java.util.List;

import io.reactivex.Completable;
import o.DismissedNBACardQueryModel;
import io.reactivex.Single;

/** The dismissed next-best-action cards (Room implements it as NBADao_Impl). */
public interface NBADao {
    Completable saveDismissedNBACard(DismissedNBACardQueryModel model);

    Completable deleteExpiredDismissedNBACards(long expiryDate);

    Completable removeDismissedNBACard(String name, String dismissedCTN);

    Completable removeAllDismissedNBACards();

    Single<List<DismissedNBACardQueryModel>> getDismissedNBACards();
}
