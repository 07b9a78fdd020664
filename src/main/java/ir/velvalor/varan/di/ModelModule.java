/*
 * Binds each screen's model interface to a concrete model. Each model is built from the API
 * client, the preferences store and, for some screens, the DAO, all supplied by DataModule. Every
 * @Provides method is @Singleton, so in a @Singleton component each interface resolves to one
 * model instance, shared by every presenter that injects it for the component's lifetime. The
 * component reaches these methods through one factory per method, which reads the arguments from
 * providers when get() runs and rejects a null result. The methods do not call each other and need
 * no call order, and Dagger builds each model when it is first requested.
 */
package ir.velvalor.varan.di;

import dagger.Provides;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.form.book.BookModel;
import ir.velvalor.varan.form.book.IBook;
import ir.velvalor.varan.form.form.FormModel;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.DoFlightModel;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.IDoFlight;
import ir.velvalor.varan.homeItems.DoHotel.DoHotelModel;
import ir.velvalor.varan.homeItems.DoHotel.IDoHotel;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.FoFlightModel;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.IFoFlight;
import ir.velvalor.varan.homeItems.FoHotel.FoHotelModel;
import ir.velvalor.varan.homeItems.FoHotel.IFoHotel;
import ir.velvalor.varan.homeItems.cip.CipModel;
import ir.velvalor.varan.homeItems.cip.ICip;
import ir.velvalor.varan.homeItems.cip.addPassenger.AddPassengerModel;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerModel;
import ir.velvalor.varan.homeItems.cip.changePass.ChangePassModel;
import ir.velvalor.varan.homeItems.cip.changePass.IChangePass;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.EditProfileInfoModel;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoModel;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreditModel;
import ir.velvalor.varan.homeItems.cip.increaseCredit.IncCreditModel;
import ir.velvalor.varan.homeItems.cip.login.ILoginModel;
import ir.velvalor.varan.homeItems.cip.login.LoginModel;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryModel;
import ir.velvalor.varan.homeItems.cip.passRecovery.PassRecoveryModel;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListModel;
import ir.velvalor.varan.homeItems.cip.passengerList.PassengerListModel;
import ir.velvalor.varan.homeItems.cip.profile.IProfile;
import ir.velvalor.varan.homeItems.cip.profile.ProfileModel;
import ir.velvalor.varan.homeItems.cip.register.IRegisterModel;
import ir.velvalor.varan.homeItems.cip.register.RegisterModel;
import ir.velvalor.varan.homeItems.insurance.IInsurance;
import ir.velvalor.varan.homeItems.insurance.InsuranceModel;
import ir.velvalor.varan.homeItems.transfer.ITransfer;
import ir.velvalor.varan.homeItems.transfer.TransferModel;
import ir.velvalor.varan.homePage.HomeModel;
import ir.velvalor.varan.homePage.IHomePage;
import ir.velvalor.varan.result.IResult;
import ir.velvalor.varan.result.ResultModel;
import ir.velvalor.varan.splash.ISplash;
import ir.velvalor.varan.splash.SplashModel;
import ir.velvalor.varan.ui.report.IReport;
import ir.velvalor.varan.ui.report.ReportModel;
import ir.velvalor.varan.ui.search.ISearch;
import ir.velvalor.varan.ui.search.SearchModel;

import javax.inject.Singleton;

/**
 * Dagger module that builds one model per screen contract. It pulls its VelvalorApi, Prefs and
 * VelvalorDao from DataModule, so removing that include leaves these parameters unbound and the
 * component fails to compile.
 */
@dagger.Module(includes = DataModule.class)
public class ModelModule {

    /**
     * Splash and home models both take the DAO as well as the API client and preferences, so their
     * factories hold three providers.
     */
    @Provides
    @Singleton
    ISplash.PresenterToModel provideSplashModel(VelvalorApi api, Prefs prefs,VelvalorDao velvalorDao){
        return new SplashModel(api,prefs,velvalorDao);
    }


    /**
     * Bound to the nested IHomePage.PresenterToModel type, so a presenter must inject that exact
     * type, because HomeModel itself is not a binding key here.
     */
    @Provides
    @Singleton
    IHomePage.PresenterToModel provideHomePageModel(VelvalorApi api, Prefs prefs,VelvalorDao velvalorDao){
        return new HomeModel(api,prefs,velvalorDao);
    }
    /**
     * These form models take only the API and preferences. Adding VelvalorDao means changing this
     * signature, and Dagger then regenerates the factory with a third provider.
     */
    @Provides
    @Singleton
    IDoFlight.PresenterToModel provideDoFlightFormModel(VelvalorApi api,Prefs prefs){
        return new DoFlightModel(api,prefs);
    }
    /**
     * The FoFlight form has the same two dependencies as the DoFlight form but a separate
     * interface key, so the two screens never share a model instance.
     */
    @Provides
    @Singleton
    IFoFlight.PresenterToModel provideFoFlightFormModel(VelvalorApi api,Prefs prefs){
        return new FoFlightModel(api,prefs);
    }


    /**
     * The result model is also a singleton, so any fields it keeps last as long as the component
     * rather than resetting when the screen is re-created.
     */
    @Provides
    @Singleton
    IResult.PresenterToModel provideResultFormModel(VelvalorApi api,Prefs prefs){
        return new ResultModel(api,prefs);
    }


    @Provides
    @Singleton
    IDoHotel.PresenterToModel provideDoHotelModel(VelvalorApi api,Prefs prefs){
        return new DoHotelModel(api,prefs);
    }

    @Provides
    @Singleton
    IFoHotel.PresenterToModel provideFoHotelModel(VelvalorApi api,Prefs prefs){
        return new FoHotelModel(api,prefs);
    }


    @Provides
    @Singleton
    ITransfer.PresenterToModel provideTransferModel(VelvalorApi api,Prefs prefs){
        return new TransferModel(api,prefs);
    }

    @Provides
    @Singleton
    IInsurance.PresenterToModel provideInsuranceModel(VelvalorApi api,Prefs prefs){
        return new InsuranceModel(api,prefs);
    }
    /**
     * Search, form, CIP, profile, change-password and passenger models also receive VelvalorDao.
     * The other models here cannot touch the local database through injection.
     */
    @Provides
    @Singleton
    ISearch.PresenterToModel provideISearchModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new SearchModel(api,prefs,velvalorDao);
    }

    @Provides
    @Singleton
    IForm.PresenterToModel provideFormModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new FormModel(api,prefs,velvalorDao);
    }


    /**
     * Unlike FormModel above, BookModel is built without the DAO, even though both sit under the
     * form package.
     */
    @Provides
    @Singleton
    IBook.PresenterToModel provideBookModel(VelvalorApi api,Prefs prefs){
        return new BookModel(api,prefs);
    }


    @Provides
    @Singleton
    IReport.PresenterToModel provideReportModel(VelvalorApi api,Prefs prefs){
        return new ReportModel(api,prefs);
    }





    /**
     * The Cip group below mixes two styles. CipModel, profile and change-password bind nested
     * PresenterToModel interfaces, while login, register and the rest bind top-level model
     * interfaces.
     */
    @Provides
    @Singleton
    ICip.PresenterToModel provideCipModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new CipModel(api,prefs,velvalorDao);
    }

    @Provides
    @Singleton
    IProfile.PresenterToModel provideProfileModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new ProfileModel(api,prefs,velvalorDao);
    }

    @Provides
    @Singleton
    IChangePass.PresenterToModel provideChangePassModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new ChangePassModel(api,prefs,velvalorDao);
    }
    /**
     * LoginModel gets preferences but not the DAO, so through this binding it can reach Prefs but
     * not the database.
     */
    @Provides
    @Singleton
    ILoginModel provideLoginModel(VelvalorApi api,Prefs prefs){
        return new LoginModel(api,prefs);
    }

    @Provides
    @Singleton
    IRegisterModel provideRegisterModel(VelvalorApi api,Prefs prefs){
        return new RegisterModel(api,prefs);
    }

    /**
     * EditProfileInfoModel is built without the DAO while ProfileModel above gets one, so the two
     * profile screens receive different data sources through injection.
     */
    @Provides
    @Singleton
    IEditProfileInfoModel provideEditProfileModel(VelvalorApi api,Prefs prefs){
        return new EditProfileInfoModel(api,prefs);
    }

    /**
     * Bound as ICreditModel while the class is IncCreditModel, so injection sites must ask for
     * ICreditModel.
     */
    @Provides
    @Singleton
    ICreditModel provideIncCreditModel(VelvalorApi api,Prefs prefs){
        return new IncCreditModel(api,prefs);
    }

    @Provides
    @Singleton
    IPassRecoveryModel providePassRecoveryModel(VelvalorApi api,Prefs prefs){
        return new PassRecoveryModel(api,prefs);
    }
    /**
     * The passenger list and add-passenger models are separate singletons, so the only things they
     * share through this module are the injected dependencies.
     */
    @Provides
    @Singleton
    IPassengerListModel providePassengerListModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new PassengerListModel(api,prefs,velvalorDao);
    }

    @Provides
    @Singleton
    IAddPassengerModel provideAddPassengerModel(VelvalorApi api,Prefs prefs,VelvalorDao velvalorDao){
        return new AddPassengerModel(api,prefs,velvalorDao);
    }




}
