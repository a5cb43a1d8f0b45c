/*
 * Startup screen that fetches the forecast XML, parses it into the shared MyGlobals store and then
 * opens the first screen the user chose. onCreate starts a makeDownload thread that, when a
 * network is reported, streams the file into xml/tempmyxml.xml and records an outcome code. A
 * block posted to the main thread turns that code into one of three things: a retry prompt, a
 * parse of the stored xml/myxml.xml, or a rename of the temp file to myxml.xml followed by a
 * parse. Parsing runs in readXML on a single-thread executor and, unless cancelled, starts the
 * activity picked by the mainScreen preference and closes this one. The error TextView doubles as
 * the retry button.
 */
package com.dalbeto.madeiraweather;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;


public class StartScreen extends AppCompatActivity {

    private SharedPreferences sharedPreferences;
    private ProgressBar pbar;
    /**
     * Set to 1 by readXML when its parse loop stops on an interrupt, so the posted block closes
     * the activity instead of launching the next screen; nothing here sets it back to 0.
     */
    private int xmlisCancelled = 0;
    /**
     * Shown for outcome codes 0 and 3, and tapped by the user to retry the download.
     */
    private TextView erro_coneccao;
    MyGlobals myglobal;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since window features can no longer be requested once
        // the content view exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in,	android.R.anim.fade_out);
        setContentView(R.layout.downloadscr);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        myglobal = new MyGlobals(getApplicationContext());
        // Called before the first readXML run adds places, dates and readings to this store.
        myglobal.eraseAll();
        erro_coneccao    	= findViewById(R.id.erro_tv);
        pbar       	 	= findViewById(R.id.progressBar1);
        // Retry path: an existing temp file would make run() start from outcome 1, so it is
        // deleted before a fresh thread starts with retCode back at 0.
        erro_coneccao.setOnClickListener(v -> {
            erro_coneccao.setVisibility(View.INVISIBLE);
            File dir = StartScreen.this.getFilesDir();
            File myXml = new File(dir+"/xml/", "tempmyxml.xml");
            myXml.delete();//Apaga o anterior
            makeDownload download2 = new makeDownload();
            download2.start();//Tenta fazer o download novamente depois de falhar a coneccao
        });
        pbar.setVisibility(View.VISIBLE);
        makeDownload download = new makeDownload();
        download.start();//Faz download logo na primeira tentativa

    }// fim onCreate

    /**
     * Background download whose retCode carries the outcome to the main-thread block at the end of
     * run(): 0 offline with no file on disk, 1 use a file already on disk, 2 download finished, 3
     * malformed URL, 4 I/O failure, 5 interrupted while downloading.
     */
    private class makeDownload extends Thread {
        int retCode = 0;
        /**
         * Bound to the main looper, because views and Toasts may only be touched on that thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());


        @Override
        public void run() {
            try {
                File dir = StartScreen.this.getFilesDir();
                File xmlFolder = new File(dir+"/xml/");//Ficheiro destino pasta
                File myXml = new File(dir+"/xml/", "tempmyxml.xml");//Ficheiro destino no formato xml

                // mkdirs returns false when the folder already exists, so its result is not
                // checked.
                xmlFolder.mkdirs();//criar pasta xml caso não exista

                // A temp file left from an earlier run selects outcome 1 unless a later step
                // overwrites retCode.
                if(myXml.exists()){//E verifica se o ficheiro do xml existe
                    retCode=1;
                }

                // A value of 0 is treated as offline, and 2 selects the forecast URL below.
                int networkConnected=myglobal.isNetworkConnected();
                if (networkConnected==0){
                    Log.e("",""+networkConnected);
                }

                if(networkConnected!=0) {
                    HttpURLConnection ucon  ;
                    FileOutputStream fos    ;
                    URL url = networkConnected==2 ? new URL("https://data.example/mobileapps/forecastall.xml"):/*3*/null   ;
                    ucon         = (HttpURLConnection) url.openConnection()  ;
                    // Writing to the temp name leaves the last complete myxml.xml untouched until
                    // a download ends and renameXMLFiles swaps it in.
                    fos       	 = new FileOutputStream(myXml)           	 ;
                    // The file is closed and the connection, with its stream, released on any
                    // outcome.
                    try {
                        ucon.setRequestMethod("GET");
                        // No request body: output on would turn the GET into a POST
                        ucon.setDoOutput(false);
                        ucon.connect();

                        InputStream is =ucon.getInputStream();
                        int read;
                        byte[] data = new byte[4096];

                        // Copies in chunks of at most 4096 bytes until read returns -1, checking
                        // for an interrupt between chunks; e.g. a 10000-byte body can arrive as
                        // 4096, 4096 and 1808.
                        while ((read = is.read(data)) > 0) {
                            if (isInterrupted()) {
                                // Sets the flag again so the check after the loop and the one in
                                // the posted block still see the interrupt.
                                interrupt();
                                break;
                            }
                            fos.write(data, 0, read);
                        }
                    } finally {
                        fos.close();
                        ucon.disconnect();
                    }
                    myXml.canRead();
                    // An interrupt during the copy gives outcome 5, which only closes the
                    // activity; otherwise 2 means the stream was read to its end.
                    if(isInterrupted()) {
                       retCode = 5;
                    }else
                        retCode =2;
                }
                // Offline with a stored myxml.xml falls back to outcome 1, so the old forecast is
                // parsed and the old_file_exists message is shown.
                File Xmlfile0 = new File(dir + "/xml", "myxml.xml");
                if (Xmlfile0.exists() && networkConnected == 0) {
                    retCode = 1;
                }

            } catch (MalformedURLException e) {
                // Caught before IOException, its superclass, so a bad URL keeps its own code 3.
                retCode=3;
            } catch (IOException e) {
                retCode=4;
            }
            handler.post(() -> {
                    // An interrupted download drops the partial temp file, parses the stored
                    // myxml.xml and closes this screen.
                    if(isInterrupted()){
                        File dir = StartScreen.this.getFilesDir();
                        File myXml = new File(dir+"/xml", "tempmyxml.xml");
                        if (myXml.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            myXml.delete();
                        }
                        processFile();
                        finish();
                    }else{
                        switch (retCode) {
                            // Offline with nothing on disk: only the message is shown, and tapping
                            // it retries.
                            case 0:
                                erro_coneccao.setVisibility(View.VISIBLE);
                                erro_coneccao.setText(getString(R.string.noDataInternet));
                                break;
                            case 1:
                                Toast.makeText(StartScreen.this, getString(R.string.old_file_exists), Toast.LENGTH_LONG).show();
                                processFile();
                                break;
                            // Fresh download: the temp file becomes myxml.xml and is then parsed.
                            case 2:
                                renameXMLFiles();
                                break;
                            case 3:
                                // Bad URL: parse the stored file and also show the connection
                                // error, which can be tapped to retry.
                                processFile();
                                erro_coneccao.setText(getString(R.string.error_connection));
                                erro_coneccao.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                finish();
                                break;
                            case 4: {
                                Log.e("", "4");
                                Toast.makeText(StartScreen.this, getString(R.string.old_file_exists), Toast.LENGTH_LONG).show();
                                File dir = StartScreen.this.getFilesDir();
                                File myXml = new File(dir + "/xml", "tempmyxml.xml");
                                if (myXml.exists()) {
                                    //noinspection ResultOfMethodCallIgnored
                                    myXml.delete();
                                }
                                processFile();
                                finish();
                                break;
                            }

                        }
                    }
            });
        }
    }

    /**
     * Replaces myxml.xml with the downloaded temp file and parses it; when renameTo returns false
     * no parse starts, so this screen stays open.
     */
    private void renameXMLFiles(){
        File dir = StartScreen.this.getFilesDir();
        File tempFile = new File(dir+"/xml", "tempmyxml.xml");
        File myFile = new File(dir+"/xml", "myxml.xml");
        boolean success = tempFile.renameTo(myFile);
        if (success) {
            readXML readxml= new readXML();
            readxml.start();
        }

    }
    /**
     * Parses myxml.xml as it is on disk, without touching the temp file.
     */
    private void processFile(){
        readXML readxml= new readXML();
        readxml.start();
    }

    /**
     * Parses myxml.xml into myglobal, then opens the chosen first screen on the main thread. A
     * missing or malformed file is only logged, and the screen is still chosen afterwards.
     */
    private class readXML extends Thread {
        /**
         * One executor per readXML instance; the parse task is its only job.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());
        @Override public void run() {
            executor.execute(() -> {
                File XmlFile = new File(StartScreen.this.getFilesDir() + "/xml/" + "myxml.xml");
                // The file is closed after the parse, also when it fails.
                try (FileInputStream fis = new FileInputStream(XmlFile)) {
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    XmlPullParser parsing = factory.newPullParser();
                    parsing.setInput(new InputStreamReader(fis));
                    String tempDate = "";
                    int eventType = parsing.getEventType();
                    int n;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (isInterrupted()) {
                            interrupt();
                            xmlisCancelled=1;
                            break;
                        }


                        // Only the first attribute of each start tag is read, and its name picks
                        // the list in myglobal that gets the value; a tag whose first attribute
                        // has any other name is ignored.
                        if (eventType == XmlPullParser.START_TAG && parsing.getAttributeCount() > 0) {
                            String textXml = parsing.getAttributeName(0);
                            if (textXml.equalsIgnoreCase("nome")) {
                                // Place names go through localDecoder before they are stored.
                                myglobal.addLocal(myglobal.localDecoder(parsing.getAttributeValue(0)));
                            }
                            if (textXml.equalsIgnoreCase("data")) {
                                tempDate = parsing.getAttributeValue(0);
                                boolean x = false;
                                // A date already listed is not added again.
                                for (n = 0; n < myglobal.getSizeOfDates(); n++) {
                                    if (myglobal.getData(n).compareTo(tempDate) == 0) {
                                        x = true;
                                    }
                                }
                                if (!x) {
                                    myglobal.addData(tempDate);
                                }
                            } else if (textXml.equalsIgnoreCase("temp")) {
                                myglobal.addTemperaturas(parsing.getAttributeValue(0));

                            } else if (textXml.equalsIgnoreCase("humid")) {
                                myglobal.addHumidades(parsing.getAttributeValue(0));

                            } else if (textXml.equalsIgnoreCase("chuva")) {
                                myglobal.addChuvas(parsing.getAttributeValue(0));

                            } else if (textXml.equalsIgnoreCase("nuvens")) {
                                myglobal.addNuvens(parsing.getAttributeValue(0));

                            } else if (textXml.equalsIgnoreCase("vento")) {
                                myglobal.addVentos(parsing.getAttributeValue(0));

                            }

                        }
                        eventType = parsing.next();

                    }
                } catch (XmlPullParserException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs after the parse even when it failed, since the catches only print the stack
                // trace.
                handler.post(() -> {
                    if (!isInterrupted()){
                        if(xmlisCancelled!=1) {

                            Intent intent;
                        /* Activity opened first, as selected in the preferences:
                         * 0- Map screen
                         * 1- All places screen (also the default)
                         * 2- Bookmarks screen
                         * 3- Satellite screen
                         * 4- Webcams screen
                         * */
                            switch (Integer.valueOf(sharedPreferences.getString("mainScreen", "1"))) {
                                case (0):
                                    intent = new Intent(StartScreen.this.getBaseContext(), Map.class);
                                    break;
                                // Any value other than 0 to 4, e.g. "7", lands on this label and
                                // falls through to case 1, opening all_places.
                                default:
                                case (1):
                                    intent = new Intent(StartScreen.this.getBaseContext(), all_places.class);
                                    break;
                                case (2):
                                    intent = new Intent(StartScreen.this.getBaseContext(), Bookmarks.class);
                                    break;
                                case (3):
                                    intent = new Intent(StartScreen.this.getBaseContext(), Satellite.class);
                                    break;
                                case (4):
                                    intent = new Intent(StartScreen.this.getBaseContext(), AllWebcam.class);
                            }
                            // Starting the next screen and then finishing keeps this screen out of
                            // the back stack.
                            startActivity(intent);
                            finish();
                        }else{
                            finish();
                        }
                    }else{
                        finish();
                    }
                });
            });
            // The worker thread ends once the parse is done
            executor.shutdown();
        }
    }
}
