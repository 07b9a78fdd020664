/*
 * Builds the local-storage chain as singletons: a Room AppDatabase, its VelvalorDao, a private
 * SharedPreferences file wrapped in Prefs, and the Repository that joins the DAO and Prefs. It
 * also builds the ViewModel factory that hands that Repository on. Dagger orders creation from the
 * method parameters, and the Context must come from a binding elsewhere in the graph.
 */
package ir.velvalor.varan.di;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import ir.velvalor.varan.db.AppDatabase;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.viewmodels.CustomViewModelFactory;

import javax.inject.Singleton;

@dagger.Module(includes = AppModule.class)
public class DataModule {

    @Provides
    @Singleton
    Repository provideRepository(VelvalorDao velvalorDao, Prefs prefs) {
        return new Repository(velvalorDao, prefs);
    }

    @Provides
    @Singleton
    VelvalorDao provideVelvalorDao(AppDatabase appDatabase) {
        return appDatabase.velvalorDao();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Context context) {
        // The name is the database file name, so changing it opens a new, empty database.
        // allowMainThreadQueries lets Room run queries on the UI thread instead of throwing.
        return Room.databaseBuilder(context, AppDatabase.class, "varancip_db")
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    ViewModelProvider.Factory provideViewModelFactory(Repository repository) {
        return new CustomViewModelFactory(repository);
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences (Context context) {
        return context.getSharedPreferences("varancip_prefs", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Prefs providePrefs(SharedPreferences sharedPreferences) {
        return new Prefs(sharedPreferences);
    }
}
