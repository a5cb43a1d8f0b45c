/*
 * Shows a bundled HTML page in a WebView, chosen by device language, and gives the screen the
 * navigation drawer used elsewhere in the app. onCreate loads the page first and then wires three
 * listeners: the menu button toggles the drawer, drawer items start other activities, and the
 * header e-mail text opens a mail app. All three act on the DrawerLayout stored in the fields
 * during onCreate.
 */
package com.dalbeto.madeiraweather;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

public class Arditi extends AppCompatActivity {

    /**
     * Fields rather than locals, because the listeners use drawerLayout long after onCreate ends.
     */
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Button menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before the lookups below, which search this layout for their views.
        setContentView(R.layout.about);

        WebView webView = (WebView) findViewById(R.id.webView);
        // The check uses the bare language code: pt_BR or pt_PT yields "pt" and loads sobre.html,
        // while "en", "de" or any other language loads sobreen.html.
        if("pt".equals(Locale.getDefault().getLanguage())){
            webView.loadUrl("file:///android_asset/sobre.html");
        } else {
            webView.loadUrl("file:///android_asset/sobreen.html");
        }



        navigationView = (NavigationView) findViewById(R.id.navigation);
        menu = (Button) findViewById(R.id.openMenu);
        // Puts the drawer on top of its siblings so touches on its items reach it.
        navigationView.bringToFront();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Toggles the left drawer on each press of the button.
        menu.setOnClickListener(view -> {
            if(!drawerLayout.isDrawerOpen(Gravity.LEFT)){
                drawerLayout.openDrawer(Gravity.LEFT);
            }else{
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        navigationView.setNavigationItemSelectedListener(item -> {
            Intent intent;
            // Every case starts its activity over this screen. R.id.arditi has no case, so picking
            // this same screen only closes the drawer.
            switch (item.getItemId()){
                case R.id.webcams:
                    intent = new Intent(this,AllWebcam.class);
                    startActivity(intent);
                    break;
                case R.id.Local:
                    intent = new Intent(this,all_places.class);
                    startActivity(intent);
                    break;
                case R.id.menu_setts:
                    intent = new Intent(this,Settings.class);
                    startActivity(intent);
                    break;
                case R.id.satelite:
                    intent = new Intent(this,Satellite.class);
                    startActivity(intent);
                    break;
                case R.id.help:
                    intent = new Intent(this,Ajuda.class);
                    startActivity(intent);
                    break;
                case R.id.legendas:
                    intent = new Intent(this,Legenda.class);
                    startActivity(intent);
                    break;
                case R.id.map:
                    intent = new Intent(this,Map.class);
                    startActivity(intent);
                    break;
                case R.id.more_application:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                    break;

                case R.id.favorito:
                    intent = new Intent(this,Bookmarks.class);
                    startActivity(intent);
                    break;
                case R.id.madeiraWeather:
                    intent = new Intent(this,MadeiraWeather.class);
                    startActivity(intent);
                    break;

            }
            // Closes the drawer after any item, including one that matched no case.
            if(drawerLayout.isDrawerOpen(GravityCompat.START)){
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            // With false, NavigationView leaves the tapped item unhighlighted.
            return false;
        });
        // The e-mail text belongs to the header view at index 0, not to the activity layout, so
        // the lookup goes through the header.
        View headerView = navigationView.getHeaderView(0);
        TextView navUsername = (TextView) headerView.findViewById(R.id.madeiraWeatherEmail);
        navUsername.setOnClickListener(view -> {
            Log.e("onCreate: ", "clicou");
            // A mailto: URI with ACTION_SENDTO restricts the chooser to e-mail apps.
            Intent in = new Intent(Intent.ACTION_SENDTO);

            in.setData(Uri.parse("mailto:contact@mail.example"));
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device: the tap only closes the drawer.
            }
            drawerLayout.closeDrawer(GravityCompat.START);
        });
    }
}
