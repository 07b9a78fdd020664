/*
 * Gives the rest of the app one object for local data. Country records go through VelvalorDao.
 * Login details, tokens, session ids and user info go through Prefs, which DataModule builds over
 * SharedPreferences. Almost every method passes its call straight through. The two exceptions are
 * saveCountries, which turns the DAO's returned array into a boolean, and setUserInfo, which
 * writes to Prefs twice. The countries-saved flag lives in Prefs, apart from the country rows, and
 * only countrySaved sets it.
 */
package ir.velvalor.varan.db;

import android.content.Context;

import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.models.api.response.RspUserInfo;

import java.util.List;

public class Repository {
    private Prefs prefs;
    private VelvalorDao velvalorDao;

    public Repository(VelvalorDao velvalorDao, Prefs prefs) {
        this.velvalorDao = velvalorDao;
        this.prefs = prefs;
    }

    /**
     * Returns true when the DAO's returned array has at least one entry and false when it is
     * empty. It does not touch the hasCountries flag, so callers still call countrySaved.
     */
    public boolean saveCountries(List<RspCoreCountry> countries){
        long[] res =velvalorDao.saveCountries(countries);
        if(res.length > 0)
            return true;
        else
        return false;
    }

    public RspCoreCountry getIran(){
        return velvalorDao.getIran();
    }

    public List<RspCoreCountry> getCountries(){
        return velvalorDao.getCountries();
    }

    public void saveUsername(String username, String countryCode, String countryAbb, String email, String mobile){
        prefs.saveUsername(username, countryCode, countryAbb, email, mobile);
    }
    public String getUsername(){
        return prefs.getUsername();
    }

    public String getCountryCode(){return prefs.getCountryCode();}
    public String getCountryAbb(){return prefs.getCountryAbb();}
    public String getEmail(){
        return prefs.getEmail();
    }
    public String getMobile(){
        return prefs.getMobile();
    }

    public void savePassword(String password){
        prefs.savePassword(password);
    }
    public String getPassword(){
        return prefs.getPassword();
    }

    public void saveAuth(String authId){
        prefs.saveAuth(authId);
    }
    public String getAuth(){
        return prefs.getAuth();
    }

    public void saveToken(String token){
        prefs.saveToken(token);
    }
    public String getToken(){
        return prefs.getToken();
    }

    public void setLoggedIn(boolean status){
        prefs.setLoggedIn(status);
    }

    public boolean isLoggedIn(){return prefs.isLoggedIn();}

    public void countrySaved(boolean saved){
        prefs.setSaveCountries(saved);
    }
    public boolean hasCountries(){
        return prefs.hasCountries();
    }

    /**
     * Keeps the whole response and also copies its email into the entry that getEmail reads. A
     * null userInfo or a null getItems() throws NullPointerException on the second line, after
     * prefs.setUserInfo has already run.
     */
    public void setUserInfo(RspUserInfo userInfo){
        prefs.setUserInfo(userInfo);
        prefs.saveEmail(userInfo.getItems().getEmail());
    }
    public String getUserInfoString(Context context){
        return prefs.getUserInfoString(context);
    }
    public void logout(){
        prefs.logout();
    }
    public String getUserEmail(){
        return prefs.getUserEmail();
    }

    public void saveHotelSessionId(String sessionId){
        prefs.saveHotelSessionId(sessionId);
    }
    public String getHotelSessionId(){
        return prefs.getHotelSessionId();
    }
    /**
     * Returns the stored String id, or "" when none was saved.
     */
    public String getIncCreditSessionId(){
        return prefs.getIncCreditSessionId();
    }
}
