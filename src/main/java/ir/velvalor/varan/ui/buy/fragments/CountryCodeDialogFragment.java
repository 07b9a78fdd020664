/*
 * Shows a searchable, name-sorted list of country codes read from a bundled JSON asset, and hands
 * the tapped entry to a listener. onCreateView loads the whole list into mCountries once, shows
 * it, then subscribes to the search field through RxSearch. Each emitted query is filtered against
 * the full mCountries list, never against the previous result, and the matches replace the list's
 * adapter. The selection listener is set by the caller through setOnItemSelectListener and is
 * cleared in onDetach, so clicks after detaching reach nobody.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.ui.buy.adapter.CountryCodeAdapter;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.RxSearch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeDialogFragment extends DialogFragment
{

    /**
     * Full, unfiltered country list loaded from the asset; every search filters this list, and
     * updateList sorts it in place on first display.
     */
    private ArrayList<CountryCode>        mCountries;
    /**
     * Receives the chosen country together with this dialog; may be null, and every click checks
     * it before calling.
     */
    private OnCountrySelectListener.FromListToMainView listener;

    @BindView (R.id.lst_countries)
    RecyclerView lst_countries;

    @BindView (R.id.edt_search)
    EditText edt_search;

    @Override
    public void onDetach ()
    {
        // Dropping the listener here means a row click that arrives after detach is ignored
        // instead of calling back into a dead host.
        listener = null;
        super.onDetach ();
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate (R.layout.dialog_country_code , container , false);
        ButterKnife.bind (this , v);
        lst_countries.setLayoutManager (new LinearLayoutManager (getActivity ()));
        mCountries = getCountryCodeList ();
        // The first call passes mCountries itself, so the sort inside updateList also reorders the
        // stored list that later searches read.
        updateList (mCountries);

        // switchMap drops the result of an older query when a newer one arrives, so only the
        // latest text decides what the list shows.
        RxSearch.fromView (edt_search)
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .switchMap (s -> search (s))
                .subscribe (list -> updateList (list));
        return v;
    }

    /**
     * Builds a single-item Observable that emits the countries whose name or abb contains the
     * query, ignoring case; for example "ir" keeps any entry with "ir" anywhere in either field.
     */
    private Observable<List<CountryCode>> search (String search)
    {
        String s = search.toLowerCase ();
        // A missing or empty list is swapped for an empty one, so the filter runs on nothing and
        // emits an empty result instead of failing.
        if (mCountries == null || mCountries.size () == 0)
            mCountries = new ArrayList<>();

        // fromArray is given one argument, the list itself, so map runs once over the whole list
        // rather than once per country.
        return Observable.fromArray (mCountries)
                         .map (countries -> {
                             List<CountryCode> phoneBooks = new ArrayList<>();
                             for (CountryCode possiblePhoneBook : countries)
                             {
                                 if (possiblePhoneBook.getName ().toLowerCase ().contains (s) ||
                                     possiblePhoneBook.getAbb ().toLowerCase ().contains (s))
                                 {
                                     phoneBooks.add (possiblePhoneBook);
                                 }
                             }
                             return phoneBooks;
                         });
    }

    /**
     * Sorts the given list in place by name, ignoring case, and then installs a fresh adapter over
     * it rather than updating the old one.
     */
    private void updateList (List<CountryCode> phoneBooks)
    {
        Collections.sort (phoneBooks,
                          (phoneBook1 , phoneBook2) -> phoneBook1.getName ().compareToIgnoreCase (phoneBook2.getName ()));

        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter (getActivity () ,
                                                                        phoneBooks ,
                                                                        countryCode -> {
                                                                            if (listener != null)
                                                                                listener.onSelect (countryCode ,
                                                                                                   CountryCodeDialogFragment.this);
                                                                        });

        lst_countries.setAdapter (countryCodeAdapter);
        countryCodeAdapter.notifyDataSetChanged ();
    }

    /**
     * Reads the whole asset into one buffer sized by available(), decodes it as UTF-8 and maps it
     * with Gson to a list of CountryCode; returns null when the asset cannot be opened or read.
     */
    private ArrayList<CountryCode> getCountryCodeList ()
    {
        try
        {
            InputStream json = getActivity ().getAssets ().open ("data/country_code.json");
            byte[] buffer = new byte[json.available ()];
            json.read (buffer);
            json.close ();

            String    json2    = new String (buffer , "UTF-8");
            Type      listType = new TypeToken<List<CountryCode>>() {}.getType ();
            return new Gson ().fromJson (json2 , listType);
        } catch (IOException e)
        {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * Returns this so a caller can chain the call while creating and showing the dialog.
     */
    public CountryCodeDialogFragment setOnItemSelectListener (OnCountrySelectListener.FromListToMainView listener)
    {
        this.listener = listener;
        return this;
    }

}
