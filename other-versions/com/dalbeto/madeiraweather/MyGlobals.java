/*
 * Holds the app's shared forecast data and lookup helpers in an Application subclass. Forecast
 * values are appended column by column into seven static string lists and read back by index, so
 * every instance sees the same data until eraseAll swaps in empty lists. Station codes pass
 * through localDecoder to become display names, getLocalID turns those names into IDs 0 to 60, and
 * getCoord turns an ID into latitude and longitude. Other helpers probe a fixed forecast URL, keep
 * the home screen choice in preferences, format a forecast date with a localized weekday, and
 * build a device identifier from an account name and build fields.
 */
package com.dalbeto.madeiraweather;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Android calls onCreate on the instance it creates, which publishes that instance through
 * getInstance; instances built with the Context constructor carry the Context that the preference
 * and date-formatting methods use.
 */
public class MyGlobals extends Application{

    /**
     * Read by writeHomeScreen, readHomeScreen and getDateString; it is assigned only in the
     * constructor that takes a Context.
     */
    Context mContext;

    // VARIAVEIS GLOBAIS
    static ArrayList<String> aDatas = new ArrayList<>();
    /**
     * With aDatas these seven static lists form columns of one forecast table, shared by every
     * instance. Position i in each list is meant to describe the same record, which holds only
     * while callers add exactly one value to every list per record.
     */
    static ArrayList<String> aLocais = new ArrayList<>();
    static ArrayList<String> aTemperaturas = new ArrayList<>();
    static ArrayList<String> aHumidades = new ArrayList<>();
    static ArrayList<String> aChuvas = new ArrayList<>();
    static ArrayList<String> aNuvens = new ArrayList<>();
    static ArrayList<String> aVentos = new ArrayList<>();

    /**
     * Keeps the given Context so later calls can open SharedPreferences and read string resources
     * through it.
     */
    public MyGlobals(Context con) {
        this.mContext = con;
    }

    //DECLARACAO DE SINGLETON
    protected static MyGlobals singleton;

    /**
     * Returns null until onCreate has run, because onCreate is the only place that assigns
     * singleton.
     */
    protected static MyGlobals getInstance(){
        return singleton;
    }

    // CICLO DE VIDA DA APLICACAO
    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes the instance Android created, so code without a Context reference can reach it
        // through getInstance.
        singleton = this;
    }

    // METODOS PARA WRITE/READ AO ARRAY DAS PREVISÕES
    protected void eraseAll(){
        // Assigns new lists rather than clearing the old ones, so a list obtained earlier from
        // getDatas keeps its old contents and no longer reflects the stored data.
        aDatas = new ArrayList<>();
        aLocais = new ArrayList<>();
        aTemperaturas = new ArrayList<>();
        aHumidades = new ArrayList<>();
        aChuvas = new ArrayList<>();
        aNuvens = new ArrayList<>();
        aVentos = new ArrayList<>();
    }
    /**
     * Each add appends to one list only. For example, adding a date, a place and a temperature for
     * a first record and then only a date for a second leaves aDatas at size 2 and the other two
     * lists at size 1, so index 1 has a date but no matching place.
     */
    protected void addData(String data){        aDatas.add(data);   }
    protected void addLocal(String local){        aLocais.add(local);   }
    protected void addTemperaturas(String temperatura){        aTemperaturas.add(temperatura);   }
    protected void addHumidades(String humidades){        aHumidades.add(humidades);   }
    protected void addChuvas(String chuvas){        aChuvas.add(chuvas);   }
    protected void addNuvens(String nuvens){        aNuvens.add(nuvens);   }
    protected void addVentos(String ventos){        aVentos.add(ventos);   }
    /**
     * Each getter reads position i of its own list and throws IndexOutOfBoundsException when i is
     * below 0 or not below that list's size.
     */
    protected String getData(int i){        return aDatas.get(i);   }
    protected String getLocal(int i){       return aLocais.get(i);   }
    protected String getTemp(int i){        return aTemperaturas.get(i);   }
    protected String getHumid(int i){       return aHumidades.get(i);   }
    protected String getChuva(int i){       return aChuvas.get(i);   }
    protected String getNuvens(int i){        return aNuvens.get(i);  }
    protected String getVentos(int i){     return aVentos.get(i);   }
    /**
     * Returns the static list itself, so changes made through the returned reference alter the
     * shared data until eraseAll replaces it.
     */
    protected ArrayList<String> getDatas(){     return aDatas;   }
    /**
     * The two sizes are counted separately and differ whenever the date and place lists were
     * filled unequally.
     */
    protected int getSizeOfDates() {        return aDatas.size();   }
    protected int getSizeOfLocais() {        return aLocais.size();   }

    // METODO PARA VERIFICAR E INDICAR SE EXISTE CONEXÃO À INTERNET
    protected int isNetworkConnected() throws MalformedURLException {
        int found;

        // The URL is a constant, so the declared MalformedURLException could only come from this
        // constructor.
        URL url = new URL("https://weather-data.example/oomdata/mobileapps/forecastall.xml");
        try {
            // The request runs on the calling thread and blocks until it connects or fails.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Any server response counts as success here, since the response code is never read;
            // only an IOException while opening or connecting leads to 0.
            conn.connect();
            conn.disconnect();
            found = 2;
        } catch (IOException e) {
            e.printStackTrace();
            // the device does not have an internet connection
            found = 0;
        }
        // The result is always 2 after a successful connect or 0 after an IOException.
        return found;
    }

    // RETORNA ID DO LOCAL A PARTIR DO NOME DO LOCAL
    protected int getLocalID(String localnome) {
        // Any name not listed below leaves 0, which is also the ID of "Arco da Calheta". Matching
        // ignores case but not accents or spacing, so "Paul do Mar" yields 0. The IDs 0 to 60 must
        // match the cases in getCoord.
        int local1 = 0;
        // The names must equal the display names returned by localDecoder for the chain to work;
        // for example "CGIRAO" decodes to "Cabo Girão", which gives 60 and the last case in
        // getCoord. "St. da Serra" and "Sto. da Serra" are separate entries, 29 and 47, reached
        // from the codes "SASMX" and "SASSS". A null name throws NullPointerException on this
        // first comparison.
        if(localnome.equalsIgnoreCase("Arco da Calheta")) local1 = 0;
        else if(localnome.equalsIgnoreCase("Calheta")) local1 = 1;
        else if(localnome.equalsIgnoreCase("Est. da Calheta")) local1 = 2;
        else if(localnome.equalsIgnoreCase("Fajã da Ovelha")) local1 = 3;
        else if(localnome.equalsIgnoreCase("Jardim do Mar")) local1 = 4;
        else if(localnome.equalsIgnoreCase("Paúl do Mar")) local1 = 5;
        else if(localnome.equalsIgnoreCase("Ponta do Pargo")) local1 = 6;
        else if(localnome.equalsIgnoreCase("Prazeres")) local1 = 7;
        else if(localnome.equalsIgnoreCase("Rabaçal")) local1 = 8;
        else if(localnome.equalsIgnoreCase("Cª. de Lobos")) local1 = 9;
        else if(localnome.equalsIgnoreCase("Curral das Freiras")) local1 = 10;
        else if(localnome.equalsIgnoreCase("Est. Cª. Lobos")) local1 = 11;
        else if(localnome.equalsIgnoreCase("Quinta Grande")) local1 = 12;
        else if(localnome.equalsIgnoreCase("Jardim da Serra")) local1 = 13;
        else if(localnome.equalsIgnoreCase("Im. C. Maria")) local1 = 14;
        else if(localnome.equalsIgnoreCase("Monte")) local1 = 15;
        else if(localnome.equalsIgnoreCase("Sta Luzia")) local1 = 16;
        else if(localnome.equalsIgnoreCase("Sta Maria Maior")) local1 = 17;
        else if(localnome.equalsIgnoreCase("Sto António")) local1 = 18;
        else if(localnome.equalsIgnoreCase("São Gonçalo")) local1 = 19;
        else if(localnome.equalsIgnoreCase("São Martinho")) local1 = 20;
        else if(localnome.equalsIgnoreCase("São Pedro")) local1 = 21;
        else if(localnome.equalsIgnoreCase("São Roque")) local1 = 22;
        else if(localnome.equalsIgnoreCase("Sé")) local1 = 23;
        else if(localnome.equalsIgnoreCase("Pico do Arieiro")) local1 = 24;
        else if(localnome.equalsIgnoreCase("Água de Pena")) local1 = 25;
        else if(localnome.equalsIgnoreCase("Caniçal")) local1 = 26;
        else if(localnome.equalsIgnoreCase("Machico")) local1 = 27;
        else if(localnome.equalsIgnoreCase("Porto da Cruz")) local1 = 28;
        else if(localnome.equalsIgnoreCase("St. da Serra")) local1 = 29;
        else if(localnome.equalsIgnoreCase("Canhas")) local1 = 30;
        else if(localnome.equalsIgnoreCase("Madalena do Mar")) local1 = 31;
        else if(localnome.equalsIgnoreCase("Ponta do Sol")) local1 = 32;
        else if(localnome.equalsIgnoreCase("Achadas da Cruz")) local1 = 33;
        else if(localnome.equalsIgnoreCase("Porto Moniz")) local1 = 34;
        else if(localnome.equalsIgnoreCase("Ribeira da Janela")) local1 = 35;
        else if(localnome.equalsIgnoreCase("Seixal")) local1 = 36;
        else if(localnome.equalsIgnoreCase("Porto Santo")) local1 = 37;
        else if(localnome.equalsIgnoreCase("Campanário")) local1 = 38;
        else if(localnome.equalsIgnoreCase("Ribeira Brava")) local1 = 39;
        else if(localnome.equalsIgnoreCase("Serra de Água")) local1 = 40;
        else if(localnome.equalsIgnoreCase("Tabua")) local1 = 41;
        else if(localnome.equalsIgnoreCase("Encumeada")) local1 = 42;
        else if(localnome.equalsIgnoreCase("Camacha")) local1 = 43;
        else if(localnome.equalsIgnoreCase("Caniço")) local1 = 44;
        else if(localnome.equalsIgnoreCase("Gaula")) local1 = 45;
        else if(localnome.equalsIgnoreCase("Santa Cruz")) local1 = 46;
        else if(localnome.equalsIgnoreCase("Sto. da Serra")) local1 = 47;
        else if(localnome.equalsIgnoreCase("Arco S. Jorge")) local1 = 48;
        else if(localnome.equalsIgnoreCase("Cabanas")) local1 = 49;
        else if(localnome.equalsIgnoreCase("Ilha")) local1 = 50;
        else if(localnome.equalsIgnoreCase("Faial")) local1 = 51;
        else if(localnome.equalsIgnoreCase("Santana")) local1 = 52;
        else if(localnome.equalsIgnoreCase("S. Jorge")) local1 = 53;
        else if(localnome.equalsIgnoreCase("S. Roque do Faial")) local1 = 54;
        else if(localnome.equalsIgnoreCase("Pico Ruivo")) local1 = 55;
        else if(localnome.equalsIgnoreCase("Ribeiro Frio")) local1 = 56;
        else if(localnome.equalsIgnoreCase("Boaventura")) local1 = 57;
        else if(localnome.equalsIgnoreCase("Ponta Delgada")) local1 = 58;
        else if(localnome.equalsIgnoreCase("S. Vicente")) local1 = 59;
        else if(localnome.equalsIgnoreCase("Cabo Girão")) local1 = 60;

        return local1;
    }

    // RECEBE NOME DA ESTAÇÃO E DEVOLVE NOME EXTENSO
    protected String localDecoder(String localnome){
        String place;
        // Maps a station code, ignoring case, to the display name that getLocalID expects. For
        // example "FUNCHAL" becomes "Sé", which getLocalID turns into 23. A code that matches
        // nothing is returned unchanged, so it shows as typed and then falls to the default ID of
        // getLocalID.
        if(localnome.equalsIgnoreCase("C.LOBOS")) place = "Cª. de Lobos";
        else if(localnome.equalsIgnoreCase("CABANAS")) place = "Cabanas";
        else if(localnome.equalsIgnoreCase("CALHETA")) place = "Calheta";
        else if(localnome.equalsIgnoreCase("CAMACHA")) place = "Camacha";
        else if(localnome.equalsIgnoreCase("CANHAS")) place = "Canhas";
        else if(localnome.equalsIgnoreCase("CANICAL")) place = "Caniçal";
        else if(localnome.equalsIgnoreCase("CANICO")) place = "Caniço";
        else if(localnome.equalsIgnoreCase("CGIRAO")) place = "Cabo Girão";
        else if(localnome.equalsIgnoreCase("CURRAL")) place = "Curral das Freiras";
        else if(localnome.equalsIgnoreCase("ENCUMEADA")) place = "Encumeada";
        else if(localnome.equalsIgnoreCase("FUNCHAL")) place = "Sé";
        else if(localnome.equalsIgnoreCase("MACHICO")) place = "Machico";
        else if(localnome.equalsIgnoreCase("P.ARIEIRO")) place = "Pico do Arieiro";
        else if(localnome.equalsIgnoreCase("P.MONIZ")) place = "Porto Moniz";
        else if(localnome.equalsIgnoreCase("P.RUIVO")) place = "Pico Ruivo";
        else if(localnome.equalsIgnoreCase("P.SANTO")) place = "Porto Santo";
        else if(localnome.equalsIgnoreCase("P.SOL")) place = "Ponta do Sol";
        else if(localnome.equalsIgnoreCase("PARGO")) place = "Ponta do Pargo";
        else if(localnome.equalsIgnoreCase("PAUL")) place = "Paúl do Mar";
        else if(localnome.equalsIgnoreCase("R.BRAVA")) place = "Ribeira Brava";
        else if(localnome.equalsIgnoreCase("RABACAL")) place = "Rabaçal";
        else if(localnome.equalsIgnoreCase("RFRIO")) place = "Ribeiro Frio";
        else if(localnome.equalsIgnoreCase("S.CRUZ")) place = "Santa Cruz";
        else if(localnome.equalsIgnoreCase("S.VICENTE")) place = "S. Vicente";
        else if(localnome.equalsIgnoreCase("SANTANA")) place = "Santana";
        else if(localnome.equalsIgnoreCase("SEIXAL")) place = "Seixal";
        else if(localnome.equalsIgnoreCase("ARCOCALHETA")) place = "Arco da Calheta";
        else if(localnome.equalsIgnoreCase("ESTCALHETA")) place = "Est. da Calheta";
        else if(localnome.equalsIgnoreCase("FOVELHA")) place = "Fajã da Ovelha";
        else if(localnome.equalsIgnoreCase("JMAR")) place = "Jardim do Mar";
        else if(localnome.equalsIgnoreCase("PRAZERES")) place = "Prazeres";
        else if(localnome.equalsIgnoreCase("ESTREITO")) place = "Est. Cª. Lobos";
        else if(localnome.equalsIgnoreCase("QGRANDE")) place = "Quinta Grande";
        else if(localnome.equalsIgnoreCase("JSERRA")) place = "Jardim da Serra";
        else if(localnome.equalsIgnoreCase("ICM")) place = "Im. C. Maria";
        else if(localnome.equalsIgnoreCase("MONTE")) place = "Monte";
        else if(localnome.equalsIgnoreCase("SLUZIA")) place = "Sta Luzia";
        else if(localnome.equalsIgnoreCase("SMMAIOR")) place = "Sta Maria Maior";
        else if(localnome.equalsIgnoreCase("SANTONIO")) place = "Sto António";
        else if(localnome.equalsIgnoreCase("SGONCALO")) place = "São Gonçalo";
        else if(localnome.equalsIgnoreCase("SMARTINHO")) place = "São Martinho";
        else if(localnome.equalsIgnoreCase("SPEDRO")) place = "São Pedro";
        else if(localnome.equalsIgnoreCase("SROQUE")) place = "São Roque";
        else if(localnome.equalsIgnoreCase("APENA")) place = "Água de Pena";
        else if(localnome.equalsIgnoreCase("PCRUZ")) place = "Porto da Cruz";
        else if(localnome.equalsIgnoreCase("SASMX")) place = "St. da Serra";
        else if(localnome.equalsIgnoreCase("MMAR")) place = "Madalena do Mar";
        else if(localnome.equalsIgnoreCase("ACRUZ")) place = "Achadas da Cruz";
        else if(localnome.equalsIgnoreCase("RJANELA")) place = "Ribeira da Janela";
        else if(localnome.equalsIgnoreCase("P.SANTO")) place = "Porto Santo";
        else if(localnome.equalsIgnoreCase("CAMPANARIO")) place = "Campanário";
        else if(localnome.equalsIgnoreCase("SAGUA")) place = "Serra de Água";
        else if(localnome.equalsIgnoreCase("TABUA")) place = "Tabua";
        else if(localnome.equalsIgnoreCase("GAULA")) place = "Gaula";
        else if(localnome.equalsIgnoreCase("SASSS")) place = "Sto. da Serra";
        else if(localnome.equalsIgnoreCase("ASJORGE")) place = "Arco S. Jorge";
        else if(localnome.equalsIgnoreCase("ILHA")) place = "Ilha";
        else if(localnome.equalsIgnoreCase("FAIAL")) place = "Faial";
        else if(localnome.equalsIgnoreCase("SJORGE")) place = "S. Jorge";
        else if(localnome.equalsIgnoreCase("SRFAIAL")) place = "S. Roque do Faial";
        else if(localnome.equalsIgnoreCase("BOAVENTURA")) place = "Boaventura";
        else if(localnome.equalsIgnoreCase("PDELGADA")) place = "Ponta Delgada";
        else place = localnome;

        return place;
    }

    protected void writeHomeScreen(int screen) {
        // Uses the private preferences file "myPref" under the key "homescreen". commit writes
        // synchronously before returning, and its boolean result is ignored.
        SharedPreferences.Editor editor = mContext.getSharedPreferences("myPref",MODE_PRIVATE).edit();
        editor.putInt("homescreen",screen);
        editor.commit();
    }
    protected int readHomeScreen() {
        SharedPreferences prefs = mContext.getSharedPreferences("myPref",MODE_PRIVATE);
        // Returns 1 when no home screen has been stored yet.
        return prefs.getInt("homescreen", 1);
    }

    protected String getDateString(int position, int timeidx) {
        // Fallback result used when the weekday cannot be found, for example "YYYY-MM-DD@9" for a
        // stored date and timeidx 9.
        String datestring = getData(position)+"@"+timeidx;
        // Builds a timestamp the format below can parse; the hour is not zero-padded, so timeidx 9
        // yields "T9:00:00Z".
        String dateString2 = getData(position)+"T"+timeidx+":00:00Z";
        String dateaux = getData(position);
        // Assumes the stored date has three dash-separated parts ordered year, month, day; fewer
        // parts throw ArrayIndexOutOfBoundsException here, before any parsing.
        String[] parts = dateaux.split("-");
        String dia = parts[2]; // dia
        String mes = parts[1]; // mes

        // The 'Z' is a quoted literal, not a zone pattern, so the text is read in the device's
        // default time zone; Calendar.getInstance uses that same zone, so the weekday is the one
        // of the stored date and not shifted by a zone offset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        int dayOfWeek = 0;
        try
        {
            Date dateObject = format.parse(dateString2); // returns standard Java Date
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateObject);
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, which is the order of
            // the switch cases below.
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        }
        catch(ParseException pe)
        {
            // On a parse failure dayOfWeek stays 0, so no case below matches.
            System.out.println(pe);
        }
        // Unknown day of week keeps the raw "date@hour" form
        switch(dayOfWeek){
            // Produces the localized weekday followed by day, month and hour, for example the
            // Sunday string then ", 07/05 @ 9h" for day 07, month 05 and timeidx 9.
            case 1: datestring = mContext.getResources().getString(R.string.DOMINGO ) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
            case 2: datestring = mContext.getResources().getString(R.string.SEGUNDA) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
            case 3: datestring = mContext.getResources().getString(R.string.TERCA) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
            case 4: datestring = mContext.getResources().getString(R.string.QUARTA) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
            case 5: datestring = mContext.getResources().getString(R.string.QUINTA) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
            case 6: datestring = mContext.getResources().getString(R.string.SEXTA) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
            case 7: datestring = mContext.getResources().getString(R.string.SABADO) + ", "+ dia+"/"+mes+" @ "+ timeidx+"h"; break;
        }

        return datestring;
    }

    /**
     * A new array is returned on each call, so a caller may change it without affecting later
     * results.
     */
    protected float[] getCoord(int locationID) {
        // coords[0] is the latitude and coords[1] the longitude. An ID outside 0 to 60 hits no
        // case and returns {0, 0}.
        float [] coords=new float[2];
        float lat=0, lon=0;
        switch(locationID){
            // The case numbers follow the IDs assigned in getLocalID; for example ID 37 returns
            // latitude 33.069572 and longitude -16.349825.
            case 0://ArcoCalheta
                lat = 32.716305f;
                lon = -17.149973f;
                break;
            case 1://Calheta
                lat = 32.726482f;
                lon = -17.164223f;
                break;
            case 2: //EstCalheta
                lat = 32.737206f;
                lon = -17.186861f;
                break;
            case 3://FOvelha
                lat = 32.774895f;
                lon = -17.234760f;
                break;
            case 4://JMar
                lat = 32.737460f;
                lon = -17.211775f;
                break;
            case 5://PAUL
                lat = 32.758820f;
                lon = -17.230574f;
                break;
            case 6: //PARGO
                lat = 32.812862f;
                lon = -17.252657f;
                break;
            case 7: //PRAZERES
                lat = 32.752083f;
                lon = -17.204290f;
                break;
            case 8: //RABACAL
                lat = 32.754240f;
                lon = -17.132265f;
                break;
            case 9: //C LOBOS
                lat = 32.656370f;
                lon = -16.968433f;
                break;
            case 10: //CURRAL
                lat = 32.720844f;
                lon = -16.967028f;
                break;
            case 11: //ESTREITO
                lat = 32.677800f;
                lon = -16.977161f;
                break;
            case 12: //QGRANDE
                lat = 32.661670f;
                lon = -17.017258f;
                break;
            case 13: //JSERRA
                lat = 32.693707f;
                lon = -16.994179f;
                break;
            case 14://ICM
                lat = 32.667960f;
                lon = -16.923187f;
                break;
            case 15: //MONTE
                lat = 32.672928f;
                lon = -16.908583f;
                break;
            case 16: //SLUZIA
                lat = 32.655740f;
                lon = -16.909973f;
                break;
            case 17: //SMMAIOR
                lat = 32.655914f;
                lon = -16.887459f;
                break;
            case 18: //SANTONIO
                lat = 32.661884f;
                lon = -16.936014f;
                break;
            case 19: //SGONCALO
                lat = 32.657425f;
                lon = -16.869140f;
                break;
            case 20: //SMARTINHO
                lat = 32.642834f;
                lon = -16.939470f;
                break;
            case 21: //SPEDRO
                lat = 32.649815f;
                lon = -16.912434f;
                break;
            case 22: //SROQUE
                lat = 32.659603f;
                lon = -16.925598f;
                break;
            case 23: //SE
                lat = 32.649338f;
                lon = -16.906994f;
                break;
            case 24: //PARIEIRO
                lat = 32.734947f;
                lon = -16.928518f;
                break;
            case 25: //APENA
                lat = 32.709564f;
                lon = -16.768770f;
                break;
            case 26: //CANICAL
                lat = 32.740425f;
                lon = -16.739536f;
                break;
            case 27: //MACHICO
                lat = 32.722466f;
                lon = -16.768402f;
                break;
            case 28: // PCRUZ
                lat = 32.763780f;
                lon = -16.827541f;
                break;
            case 29: //SASMX
                lat = 32.731968f;
                lon = -16.805004f;
                break;
            case 30: //CANHAS
                lat = 32.693943f;
                lon = -17.097490f;
                break;
            case 31: //MMAR
                lat = 32.701527f;
                lon = -17.133875f;
                break;
            case 32: //PSOL
                lat = 32.682636f;
                lon = -17.102692f;
                break;
            case 33: // ACRUZ
                lat = 32.842728f;
                lon = -17.209410f;
                break;
            case 34: // P.MONIZ
                lat = 32.867040f;
                lon = -17.170506f;
                break;
            case 35: // RJANELA
                lat = 32.845264f;
                lon = -17.158485f;
                break;
            case 36: //SEIXAL
                lat = 32.822994f;
                lon = -17.108070f;
                break;
            case 37: // PSANTO
                lat = 33.069572f;
                lon = -16.349825f;
                break;
            case 38: //CAMPANARIO
                lat = 32.669230f;
                lon = -17.032871f;
                break;
            case 39: //RBRAVA
                lat = 32.674496f;
                lon = -17.063090f;
                break;
            case 40: //SAGUA
                lat = 32.725480f;
                lon = -17.028397f;
                break;
            case 41: //TABUA
                lat = 32.682114f;
                lon = -17.068160f;
                break;
            case 42: //ENCUMEADA
                lat = 32.749370f;
                lon = -17.024897f;
                break;
            case 43: //CAMACHA
                lat = 32.679170f;
                lon = -16.844670f;
                break;
            case 44: //CANICO
                lat = 32.646990f;
                lon = -16.839949f;
                break;
            case 45: //GAULA
                lat = 32.668205f;
                lon = -16.807050f;
                break;
            case 46: //SCRUZ
                lat = 32.687780f;
                lon = -16.793142f;
                break;
            case 47: //SASSS
                lat = 32.725630f;
                lon = -16.828924f;
                break;
            case 48: //ASJORGE
                lat = 32.827583f;
                lon = -16.954601f;
                break;
            case 49: //CABANAS
                lat = 32.824800f;
                lon = -16.938696f;
                break;
            case 50: //ILHA
                lat = 32.808890f;
                lon = -16.910185f;
                break;
            case 51: //FAIAL
                lat = 32.783770f;
                lon = -16.857128f;
                break;
            case 52: //SANTANA
                lat = 32.792880f;
                lon = -16.875456f;
                break;
            case 53: //SJORGE
                lat = 32.822872f;
                lon = -16.905163f;
                break;
            case 54: //SRFAIAL
                lat = 32.769875f;
                lon = -16.856508f;
                break;
            case 55: //PRUIVO
                lat = 32.749252f;
                lon = -16.938282f;
                break;
            case 56: //RFRIO
                lat = 32.735200f;
                lon = -16.886335f;
                break;
            case 57: //BOAVENTURA
                lat = 32.819202f;
                lon = -16.972744f;
                break;
            case 58: //PDELGADA
                lat = 32.825314f;
                lon = -16.991364f;
                break;
            case 59: //SVICENTE
                lat = 32.800602f;
                lon = -17.044733f;
                break;
            case 60: //CGIRAO
                lat = 32.656111f;
                lon = -17.004444f;
                break;

        }
        // Latitude goes first and longitude second, whatever case was taken.
        coords[0]=lat;
        coords[1]=lon;
        return coords;
    }

    /**
     * Holds no state; both methods are static and read the accounts and build fields afresh on
     * each call.
     */
    protected static class UserEmailFetcher {
        static String getEmail(Context context) {
            AccountManager accountManager = AccountManager.get(context);
            // Null when the device has no account of the requested type, which switches getEmail
            // to its "noname" prefix.
            Account account = getAccount(accountManager);

            String make = Build.MANUFACTURER;
            String model = Build.MODEL;
            String id;

            if (account == null) {
                // The parts are joined with no separator, so make "MAKER" and model "MODEL1" with
                // no account give "nonameMAKERMODEL1".
                id = "noname" + make + model;
            } else {
                // An account name followed by the same build fields, again without separators.
                id = account.name + make + model;
            }
            return id;
        }

        private static Account getAccount(AccountManager accountManager) {
            // Only accounts of type "com.google" are considered, and the first one in the returned
            // array is used.
            Account[] accounts = accountManager.getAccountsByType("com.google");
            Account account;
            if (accounts.length > 0) {
                account = accounts[0];
            } else {
                account = null;
            }
            return account;
        }
    }

}
