/*
 * Shows one live webcam page in a WebView, chosen by the integer extra "local" from the starting
 * intent, with the place name as the heading. A switch maps the id to a display name and a page
 * slug, and the slug is appended to a fixed base address before loading. The screen also carries
 * the shared side drawer: a menu button that toggles it, a header contact address, and items that
 * open the other screens.
 */
package com.dalbeto.madeiraweather;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class ShowWebcam extends AppCompatActivity {
    MyGlobals myglobal;
    /**
     * Index taken from the "local" extra, 0 when the activity starts without extras. Ids 0 to 23,
     * except 4, have their own page; 4 and any other value fall back to Funchal - Barreirinha.
     */
    private int webcam_id;
    private WebView webView;
    private TextView local_webcam;
    NavigationView navigationView ;
    Button menu ;
    DrawerLayout drawerLayout ;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.web_cams);

        myglobal = new MyGlobals(this);

        // Read once here and checked for null below, since an intent started without extras gives
        // a null bundle.
        Bundle bundle = getIntent().getExtras();

        navigationView = (NavigationView) findViewById(R.id.navigation) ;
        menu = (Button) findViewById(R.id.openMenu) ;

        // Raises the drawer view above its siblings so it is drawn over the web page and gets taps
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
                // If the navigation drawer is not open then open it, if it is already open then close it.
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

        TextView email = (TextView) navigationView.getHeaderView(0).findViewById(R.id.madeiraWeatherEmail);
        // Opens a mail app addressed to the contact in the drawer header, then closes the drawer.
        // With no mail app installed the tap only closes the drawer.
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

        // Each item, webcams included, opens a new activity on top of this one. The drawer is then
        // closed, and returning false keeps the tapped item from being shown as selected.
        navigationView.setNavigationItemSelectedListener(menuItem ->
        {
            switch (menuItem.getItemId())
            {
                case R.id.arditi:
                    startActivity(new Intent(ShowWebcam.this, Arditi.class));
                    break;

                case R.id.Local:
                    startActivity(new Intent(ShowWebcam.this, all_places.class));
                    break;

                case R.id.favorito:
                    startActivity(new Intent(ShowWebcam.this, Bookmarks.class));
                    break;

                case R.id.webcams:
                    startActivity(new Intent(ShowWebcam.this, AllWebcam.class));
                    break;

                case R.id.satelite:
                    startActivity(new Intent(ShowWebcam.this, Satellite.class));
                    break;

                case R.id.madeiraWeather:
                    startActivity(new Intent(ShowWebcam.this, MadeiraWeather.class));
                    break;

                case R.id.menu_setts:
                    startActivity(new Intent(ShowWebcam.this, Settings.class));
                    break;

                case R.id.map:
                    startActivity(new Intent(ShowWebcam.this, Map.class));
                    break;

                case R.id.more_application:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                    break;

                case R.id.help:
                    startActivity(new Intent(ShowWebcam.this, Ajuda.class));
                    break;

                case R.id.legendas:
                    startActivity(new Intent(ShowWebcam.this, Legenda.class));
                    break;

            }

            if(drawerLayout.isDrawerOpen(Gravity.START))
            {

                drawerLayout.closeDrawer(Gravity.START);
            }

            return false;
        });

        webView = (WebView) findViewById(R.id.webView1);
        // Lets the user pinch-zoom the webcam page through the WebView's built-in controls.
        webView.getSettings().setBuiltInZoomControls(true);
        local_webcam = (TextView) findViewById(R.id.webcam_name);
        if (bundle != null) {
            // getInt gives 0 when the bundle has no "local" key, so a missing key shows Câmara de
            // Lobos, the same as id 0.
            this.webcam_id = bundle.getInt("local");
        } else {
            this.webcam_id = 0;
        }
        // This starting slug is the one the default case uses, since that case only sets the
        // label; any id without a case, such as 4 or 24, shows this page.
        String webcamSlug = "funchal-barreirinha";
        switch (this.webcam_id) {
            // Each case pairs a display name with the slug of the same place, e.g. id 9 gives the
            // heading Machico and a page address ending in machico.
            case 0:
                local_webcam.setText("Câmara de Lobos");
                webcamSlug = "camara-de-lobos";
                break;
            case 1:
                local_webcam.setText("Caniçal");
                webcamSlug = "canical";
                break;
            case 2:
                local_webcam.setText("Clube Naval do Seixal");
                webcamSlug = "clube-naval-seixal";
                break;
            case 3:
                local_webcam.setText("Eira do Serrado");
                webcamSlug = "eira-do-serrado";
                break;
            case 5:
                local_webcam.setText("Funchal - Lido");
                webcamSlug = "funchal-lido";
                break;
            case 6:
                local_webcam.setText("Funchal - Pontinha");
                webcamSlug = "funchal-pontinha";
                break;
            case 7:
                local_webcam.setText("Funchal - Vista Norte");
                webcamSlug = "funchal-vista-norte";
                break;
            case 8:
                local_webcam.setText("Funchal - Vista Sul");
                webcamSlug = "funchal-vista-sul";
                break;
            case 9:
                local_webcam.setText("Machico");
                webcamSlug = "machico";
                break;
            case 10:
                local_webcam.setText("Monte");
                webcamSlug = "monte";
                break;
            case 11:
                local_webcam.setText("Palheiro Golf");
                webcamSlug = "palheiro-golf";
                break;
            case 12:
                local_webcam.setText("Pico do Arieiro");
                webcamSlug = "pico-do-arieiro";
                break;
            case 13:
                local_webcam.setText("Ponta Delgada");
                webcamSlug = "ponta-delgada";
                break;
            case 14:
                local_webcam.setText("Ponta do Sol");
                webcamSlug = "ponta-do-sol";
                break;
            case 15:
                local_webcam.setText("Portela - Porto da Cruz");
                webcamSlug = "portela-porto-da-cruz";
                break;
            case 16:
                local_webcam.setText("Porto Moniz");
                webcamSlug = "porto-moniz";
                break;
            case 17:
                local_webcam.setText("Praia do Faial");
                webcamSlug = "praia-faial";
                break;
            case 18:
                local_webcam.setText("Praia do Vigário");
                webcamSlug = "praia-do-vigario";
                break;
            case 19:
                local_webcam.setText("Santa Cruz");
                webcamSlug = "santa-cruz";
                break;
            case 20:
                local_webcam.setText("Santana - Cortado");
                webcamSlug = "santana-cortado";
                break;
            case 21:
                local_webcam.setText("Santana - Parque Temático");
                webcamSlug = "santana-parque-tematico";
                break;
            case 22:
                local_webcam.setText("Santo da Serra - Golf");
                webcamSlug = "santo-da-serra-golf";
                break;
            case 23:
                local_webcam.setText("São Jorge");
                webcamSlug = "sao-jorge";
                break;
            default:
                local_webcam.setText("Funchal - Barreirinha");
                break;
        }
        // The page address is the fixed webcam base path followed by the slug, e.g. id 5 ends it
        // in funchal-lido.
        this.webView.loadUrl("https://www.netmadeira.com/webcams-madeira/" + webcamSlug);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // JavaScript is enabled for the webcam page, which a WebView otherwise keeps off.
        webSettings.setJavaScriptEnabled(true);
    }
}
