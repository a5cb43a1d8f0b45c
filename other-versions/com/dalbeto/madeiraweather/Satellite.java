/*
 * Shows an animated loop of satellite frames for one of three imagery feeds picked with a toggle
 * group. Checking a feed button starts a DownloadImageTask. On a worker thread it fetches up to
 * satMaxImages numbered JPEG frames into a per-feed folder under the app's files directory,
 * refreshing only frames older than two hours; then, on the main thread, it shows the current
 * frame and re-enables the buttons. The slider picks a frame by number and loads it from that
 * folder. The play button starts a main-thread Handler chain that moves the slider one frame per
 * step through updateImages. The listeners and both inner task classes share varName, currentSat
 * and satMaxImages.
 */
package com.dalbeto.madeiraweather;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Satellite extends AppCompatActivity
{


    MyGlobals myGlobal;
    NavigationView navigationView ;
    Button menu ;
    DrawerLayout drawerLayout ;
    /**
     * Frame selector; its change listener loads the shown frame from disk, both when the user
     * drags it and when updateImages sets it.
     */
    private Slider slider;
    private Button buttonSat,buttonNaturalcolor,buttonEview;
    private SharedPreferences sharedPreferences;
    private TouchImageView satV;
    /**
     * Feed key ("sat24", "eumetsat" or "eumestat1"), used both as the folder name under the files
     * directory and to pick the download address; set by the toggle listener and again by the
     * download task.
     */
    private String varName;
    /**
     * satMaxImages is how many frames a download fetches, and it can be lowered after a failed
     * download; currentSat is the 1-based frame on screen; codH is the animation speed code from
     * the popup menu, 0 until a speed item is chosen.
     */
    private int satMaxImages=20, currentSat=1, codH;
    /**
     * True while the animation is stopped; the play button flips it before calling startAnimation.
     */
    private boolean pause =true;
    /**
     * The activity itself, used as the base context for the themed popup in showMenu.
     */
    private final Context context = this;
    /**
     * False while a download runs; a tap on the toggle group then only shows a toast.
     */
    private boolean clickable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.satellite);

        Button optionsM = (Button) findViewById(R.id.optMenuSatellite);
        // Opens the popup with the feed info dialog and the animation speed choices.
        optionsM.setOnClickListener(this::showMenu);

        myGlobal = new MyGlobals(this);

        navigationView = (NavigationView) findViewById(R.id.navigation) ;
        menu = (Button) findViewById(R.id.openMenu) ;
        slider = findViewById(R.id.sliderImage);
        MaterialButtonToggleGroup toggleGroup = findViewById(R.id.toggleButton);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        satV = (TouchImageView) findViewById(R.id.satView);


        buttonSat = (Button)findViewById(R.id.sat24);
        buttonNaturalcolor = (Button)findViewById(R.id.naturalColour);
        buttonEview = (Button)findViewById(R.id.Eview);

        // Raises the drawer view above its siblings so it is drawn over the content and gets taps
        // first.
        navigationView.bringToFront();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout) ;

        /**
         * Click no Menu Lateral
         */
        menu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the navigation drawer is not open then open it, if its already open then close it.
                if(!drawerLayout.isDrawerOpen(Gravity.LEFT))
                {

                    drawerLayout.openDrawer(Gravity.LEFT);
                }

                else
                {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });

        // Each item opens its screen as a new activity on top of this one, and the drawer is
        // closed afterwards; returning false keeps the tapped item from being shown as selected.
        navigationView.setNavigationItemSelectedListener(menuItem ->
        {
            switch (menuItem.getItemId())
            {
                case R.id.arditi:
                    startActivity(new Intent(Satellite.this, Arditi.class));
                    break;

                case R.id.Local:
                    startActivity(new Intent(Satellite.this, all_places.class));
                    break;

                case R.id.favorito:
                    startActivity(new Intent(Satellite.this, Bookmarks.class));
                    break;

                case R.id.webcams:
                    startActivity(new Intent(Satellite.this, AllWebcam.class));
                    break;


                case R.id.madeiraWeather:
                    startActivity(new Intent(Satellite.this, MadeiraWeather.class));
                    break;

                case R.id.menu_setts:
                    startActivity(new Intent(Satellite.this, Settings.class));
                    break;

                case R.id.map:
                    startActivity(new Intent(Satellite.this, Map.class));
                    break;

                // Opens the developer listing page in whatever app handles web links.
                case R.id.more_application:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                    break;

                case R.id.help:
                    startActivity(new Intent(Satellite.this, Ajuda.class));
                    break;

                case R.id.legendas:
                    startActivity(new Intent(Satellite.this, Legenda.class));
                    break;


            }

            if(drawerLayout.isDrawerOpen(Gravity.START))
            {

                drawerLayout.closeDrawer(Gravity.START);
            }

            return false;
        });

        // Only reports that a download is still running; the feed buttons themselves are disabled
        // by changeClickableButton during that time.
        toggleGroup.setOnClickListener(v -> {
            if(!clickable) {
                Toast.makeText(getApplicationContext(), getString(R.string.downloadImage), Toast.LENGTH_SHORT).show();
            }
        });

        // The listener also fires on unchecking, so each case acts only when isChecked: it records
        // the feed key and starts a new DownloadImageTask for it.
        toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {

            switch (checkedId) {

                case R.id.sat24:
                    if (isChecked) {
                        buttonSat.setClickable(false);
                        varName = "sat24";
                        new DownloadImageTask(varName).executeAsync();
                    }
                    break;

                case R.id.naturalColour:
                    if (isChecked) {
                        buttonNaturalcolor.setClickable(false);
                        varName = "eumetsat"; //cor natural segment
                        new DownloadImageTask(varName).executeAsync();
                    }
                    break;

                case R.id.Eview:
                    if (isChecked) {
                        buttonEview.setClickable(false);
                        varName = "eumestat1"; //eumestat segment
                        new DownloadImageTask(varName).executeAsync();
                    }
                    break;

            }
        });

        TextView email = (TextView) navigationView.getHeaderView(0).findViewById(R.id.madeiraWeatherEmail);
        email.setOnClickListener(view ->
        {
            Log.e("onCreate: " , "clicou");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:contact@weatherapp.example" ));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device: the tap only closes the drawer.
            }

            drawerLayout.closeDrawer(Gravity.START);

        });

        TextView satC = (TextView) findViewById(R.id.satC);
        // Starts at " 1 " to match currentSat's initial value; the slider listener rewrites it
        // with the same padding.
        satC.setText(" 1 ");

        ImageView play = (ImageView) findViewById(R.id.play_sat);

        // Each tap flips pause and the icon, then startAnimation either schedules the first step
        // or cancels the pending one.
        play.setOnClickListener(v -> {
            if(pause){pause=false;play.setImageResource(android.R.drawable.ic_media_pause);startAnimation();}
            else{pause=true;play.setImageResource(android.R.drawable.ic_media_play);startAnimation();}
        });

        FlexboxLayout barraFlex = (FlexboxLayout) findViewById(R.id.barraTempo);
        // Colours the time bar by night mode: dark grey in night mode, the blue background in day
        // mode or when the mode is undefined.
        if ((barraFlex.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_UNDEFINED)
            switch (barraFlex.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
            {
                case Configuration.UI_MODE_NIGHT_NO:
                    barraFlex.setBackgroundColor(getColor(R.color.blueBackGround));
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    barraFlex.setBackgroundColor(getColor(R.color.darkGrey));
                    break;
            }
        else
            barraFlex.setBackgroundColor(getColor(R.color.blueBackGround));
        slider.addOnChangeListener(new Slider.OnChangeListener()
        {

            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser)
            {
                // Rounds the slider value, e.g. 3.6 becomes 4, so the label reads " 4 " and 4.jpg
                // of the current feed is loaded; a frame missing on disk gives a null drawable and
                // an empty view.
                Integer integerN = Math.round(value);

                currentSat = integerN;

                satC.setText( " "+currentSat+" ");

                satV.setImageDrawable(Drawable.createFromPath( getFilesDir()+"/"+varName+"/"+ integerN + ".jpg"));
            }
        });

        // Pinch zoom is limited to between 1x and 7x.
        satV.setMinZoom(1f);
        satV.setMaxZoom(7f);

        float atualZoom = satV.getCurrentZoom();

        // The feed stored under "mainVar" (default "eumetsat") is selected by clicking its button,
        // which fires the checked listener and starts the first download; any other stored value
        // selects nothing and starts no download.
        String sat_opt = sharedPreferences.getString("mainVar","eumetsat");

        if(sat_opt.equals("eumetsat")) {
            buttonNaturalcolor.performClick();
        }
        else if (sat_opt.equals("eumestat1"))
        {
            buttonEview.performClick();
        }
        else if (sat_opt.equals("sat24"))
        {
            buttonSat.performClick();
        }
    }

    /**
     * Enables or disables the three feed buttons together; DownloadImageTask turns them off when
     * it starts and back on once its result is shown.
     */
    private void changeClickableButton(boolean clickable){
        buttonSat.setClickable(clickable);
        buttonNaturalcolor.setClickable(clickable);
        buttonEview.setClickable(clickable);
    }

    /**
     * Main-thread handler that carries the animation chain; startAnimation and onDestroy remove
     * the same runnable from it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * With pause set it cancels any pending step, which ends the chain; otherwise it posts the
     * first step one second later, and from then on the runnable keeps reposting itself.
     */
    private void startAnimation(){
        if (pause)
            handler.removeCallbacks(runnable);
        else
            handler.postDelayed(runnable, 1000);
    }

    /**
     * Reposts itself after each step, so one play press starts a chain that runs until
     * removeCallbacks in startAnimation or onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            new updateImages().executeAsync();
            // The delay to the next step follows codH: 1 gives 500 ms, 2 gives 1500 ms, and 3, the
            // initial 0 or any other value gives 1000 ms, so a speed change takes effect at the
            // next repost.
            if(codH==1)  handler.postDelayed(this, 500);
            else if (codH==2) handler.postDelayed(this, 1500);
            else if (codH==3) handler.postDelayed(this, 1000);
            else  handler.postDelayed(this, 1000);

        }
    };

    @Override
    protected void onDestroy() {
        // A chain still playing would otherwise run on, and keep this activity alive
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Builds a popup from menu_satellite with icons forced on. The info item shows a dialog whose
     * two buttons open the feeds' source pages in a browser. The other three items only set codH,
     * which the running chain reads when it schedules its next step.
     */
    public void showMenu(View v)
    {
        ContextThemeWrapper ctw = new ContextThemeWrapper( context, R.style.OptionMenu );
        PopupMenu popup = new PopupMenu( ctw, v );

        popup.setForceShowIcon( true );
        popup.inflate( R.menu.menu_satellite );
        popup.show();
        popup.setOnMenuItemClickListener(item ->
        {
            switch(item.getItemId())
            {
                case R.id.informacaoSatellite:
                    AlertDialog.Builder dialogSetup = new AlertDialog.Builder(this);

                    dialogSetup.setTitle(getString(R.string.sat_view));
                    dialogSetup.setMessage(getString(R.string.sat_descricao));
                    dialogSetup.setIcon(android.R.drawable.ic_dialog_info);

                    dialogSetup.setNegativeButton(getString(R.string.sat24),(dialog,whichButton) ->
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://en.sat24.com/en/eu" ));
                        startActivity(intent);
                    });

                    dialogSetup.setPositiveButton(getString(R.string.eumestat), (dialog,whichButton) ->
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://eumetview.eumetsat.int/static-images/MSG/RGB/" ));
                        startActivity(intent);
                    });


                    dialogSetup.show();

                    return true;

                case R.id.Acelerar:
                    codH=1;
                    return true;

                case R.id.abrandar:
                    codH=2;
                    return true;

                case R.id.repor:
                    codH=3;
                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        });
        popup.show();
    }

    /**
     * One download of a feed's frames. Each instance owns a single-thread executor that
     * executeAsync shuts down, so a second call on the same instance would be rejected; a new task
     * is made for each feed selection.
     */
    private class DownloadImageTask
    {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String[] params;
        /**
         * 0 when every frame was fetched or still fresh, 1 after any frame failed to download, 2
         * after a malformed address; the loop carries on to later frames after either failure.
         */
        private Integer retCode=0;

        private ProgressBar pbar = (ProgressBar) findViewById(R.id.progressBar_sat);

        DownloadImageTask(String... params) {
            this.params=params;
        }

        private void executeAsync()
        {
            // Buttons are blocked and progress shown before the worker starts, so no second
            // download can start from the buttons until the main-thread step re-enables them.
            clickable=false;
            pbar.setVisibility(View.VISIBLE);
            changeClickableButton(false);
            executor.execute(() -> {
                // Resets the shared key from this task's own parameter, so the folder and address
                // below belong to the feed this task was started for.
                varName = params[0];

                File dir = new File(getFilesDir()+"/"+varName);
                File sat_dir_root = new File(getFilesDir()+"/"+varName);


                // mkdir creates the feed folder on first use and does nothing when it already
                // exists.
                dir.mkdir();

                for( int i = 1; i <= satMaxImages; i++) {

                    // Progress in percent, 5 per frame: with 20 frames, frame 7 reports 35 and the
                    // last one 100.
                    int j= 5 * i;
                    try {
                        // The base address depends on the feed key: "eumestat1" and "sat24" each
                        // have their own path, and any other key uses the key followed by a
                        // segment path.
                        String baseURL = "https://data.weather.example/satellitedata/" + varName + "/segment/" ;

                        if(varName == "eumestat"){
                            baseURL = "https://data.weather.example/satellitedata/" + varName + "/segment/" ;
                        }else if (varName == "eumestat1"){
                            baseURL = "https://data.weather.example/satellitedata/eumetsat/segment1/" ;
                        }
                        else if (varName == "sat24"){
                            baseURL = "https://data.weather.example/satellitedata/" + varName + "/ce1h/" ;
                        }

                        File sat_file = new File(sat_dir_root + "/" + i + ".jpg");
                        // lastModified is 0 for a file that does not exist, so a missing frame is
                        // always fetched and an existing one only once it is older than 2 hours
                        // (7,200,000 ms): a frame saved 90 minutes ago is kept, one saved 3 hours
                        // ago is downloaded again.
                        long time2 = sat_file.lastModified();

                            if ((System.currentTimeMillis() - time2 > 2 * 60 * 60 * 1000 || time2 == 0))
                            {
                                URL url = new URL(baseURL + i + ".jpg");
                                try
                                {

                                    //Obtém a imagem do SAT correspondente
                                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                    connection.setRequestMethod("GET");

                                    // No request body: output on would turn the GET into a POST
                                    connection.setDoOutput(false);

                                    connection.connect();

                                    // The response is opened before the file, so an error status
                                    // leaves no empty frame behind; both close, and the connection
                                    // is released, on any outcome.
                                    try (InputStream is = connection.getInputStream();
                                         FileOutputStream fos = new FileOutputStream(sat_file)) {
                                        byte[] buffer = new byte[4096];
                                        int len = 0;
                                        // read returns -1 at the end of the stream, which ends the
                                        // copy; each chunk of up to 4096 bytes is written as it
                                        // arrives.
                                        while ((len = is.read(buffer)) > 0) {
                                            fos.write(buffer, 0, len);
                                        }
                                    } finally {
                                        connection.disconnect();
                                    }

                                }
                                catch(IOException ioe)
                                {
                                    // A failed frame does not stop the loop; the remaining frames
                                    // are still tried, and an older copy of this frame stays on
                                    // disk if one existed.
                                    retCode=1;
                                }
                            }


                    }
                    catch ( MalformedURLException mue )
                    {
                        // Recorded as 2, which the main-thread step does not treat as a failure,
                        // so satMaxImages is left unchanged.
                        retCode=2;
                    }
                    pbar.setProgress( j);
                }


                pbar.setProgress(100);

                // Back on the main thread, where the views, the clickable flag and satMaxImages
                // are updated.
                handler.post(() -> {
                    if(retCode==1){
                        clickable=true;
                        String fileDir = getFilesDir() + "/" + varName + "/";

                        //Verifica quantas imagens foram recebidas:
                        for (int j = 1; j <= satMaxImages; j++) {
                            File f = new File(fileDir + j + ".jpg");
                            if (!f.exists())
                            {
                                satMaxImages = j - 1;
                            }
                        }
                    }


                    pbar.setProgress(100);

                    TouchImageView satView = (TouchImageView) findViewById(R.id.satView);

                    // Shows the frame the slider last selected, taken from the feed just
                    // downloaded.
                    satView.setImageDrawable(Drawable.createFromPath( getFilesDir() + "/" + varName + "/" + currentSat + ".jpg"));
                    clickable=true;
                    changeClickableButton(true);
                    pbar.setVisibility(View.GONE);


                });
            });
            // The worker thread ends once the download is done
            executor.shutdown();
        }
    }

    /**
     * Task responsavel por trocar imagem do satellite
     */
    private class updateImages
    {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Steps the animation one frame, with the view change posted to the main thread. The
         * worker thread ends once its step is done.
         */
        private void executeAsync()
        {
            executor.execute(() ->
            {
                handler.post(() ->
                {


                    // Steps backward through the frames: 3 becomes 2, then 1, then wraps to 20.
                    // Setting the slider fires its change listener, which updates the label and
                    // loads that frame.
                    if(currentSat>1)currentSat--;
                    else currentSat=20;
                    slider.setValue(currentSat);

                });
            });
            executor.shutdown();
        }
    }

}
