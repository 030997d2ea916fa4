/*
 * Declares the roaming data access: saving items and returning their row ids, counting rows,
 * listing countries that match a filter, observing chosen countries as LiveData, and loading one
 * entry as a Single.
 */
package uk.co.ee.myee.data.roamingcostcalculator.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import o.CountryItem;
import o.PopularCountry;
import o.RoamingData;
import o.RoamingDataItem;
import io.reactivex.Single;

public interface RoamingDao {
    List<Long> saveData(List<RoamingDataItem> items);

    int getNumberOfRows();

    List<CountryItem> getCountryList(String filter);

    LiveData<List<PopularCountry>> getPopularCountryList(List<String> countryIdArray);

    Single<RoamingData> getRoamingData(String id);
}
