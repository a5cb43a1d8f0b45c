/*
 * Lists webcams by name and, after a network check, opens the one tapped. onCreate builds a window
 * without a title, wires the navigation drawer shared with the other screens, and then calls
 * addNames. addNames fills the ListView from a fixed array and sends the tapped row's position to
 * ShowWebcam. isOnline gates that launch, and showToast reports the offline case. The order of the
 * array is the only link between a row and the index that is sent.
 */
package com.dalbeto.madeiraweather;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class AllWebcam extends AppCompatActivity {

    ListView listView;
    /**
     * Position of the last tapped row: 0 until the first tap, then overwritten on each tap.
     */
    int itemPosition = 0;
    private final Context context = this;

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Button menu;
    MyGlobals myGlobal;

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);

        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.webcams_all);

        Button health = findViewById(R.id.openMenu);

        myGlobal = new MyGlobals(this);

        navigationView = (NavigationView) findViewById(R.id.navigation);
        menu = (Button) findViewById(R.id.openMenu);
        // Draws the drawer above the list so its items get the taps rather than the rows beneath.
        navigationView.bringToFront();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Opens the left drawer when it is closed and closes it when it is open.
        menu.setOnClickListener(view -> {
            if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        navigationView.setNavigationItemSelectedListener(item -> {
            Intent intent;
            // There is no case for R.id.webcams, so choosing this screen from the drawer starts
            // nothing and only closes the drawer.
            switch (item.getItemId()) {

                case R.id.Local:
                    intent = new Intent(this, all_places.class);
                    startActivity(intent);
                    break;
                case R.id.arditi:
                    intent = new Intent(this, Arditi.class);
                    startActivity(intent);
                    break;
                case R.id.menu_setts:
                    intent = new Intent(this, Settings.class);
                    startActivity(intent);
                    break;
                case R.id.satelite:
                    intent = new Intent(this, Satellite.class);
                    startActivity(intent);
                    break;
                case R.id.help:
                    intent = new Intent(this, Ajuda.class);
                    startActivity(intent);
                    break;
                case R.id.legendas:
                    intent = new Intent(this, Legenda.class);
                    startActivity(intent);
                    break;
                case R.id.map:
                    intent = new Intent(this, Map.class);
                    startActivity(intent);
                    break;
                case R.id.more_application:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                    break;
                case R.id.favorito:
                    intent = new Intent(this, Bookmarks.class);
                    startActivity(intent);
                    break;
                case R.id.madeiraWeather:
                    intent = new Intent(this, MadeiraWeather.class);
                    startActivity(intent);
                    break;
            }
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            // False keeps the tapped item from being shown as selected.
            return false;
        });

        // The header is index 0 of the navigation view, and the e-mail text is looked up inside
        // it.
        View headerView = navigationView.getHeaderView(0);
        TextView navUsername = (TextView) headerView.findViewById(R.id.madeiraWeatherEmail);
        navUsername.setOnClickListener(view -> {
            Log.e("onCreate: ", "clicou");
            Intent in = new Intent(Intent.ACTION_SENDTO);

            in.setData(Uri.parse("mailto:contact@mail.example"));
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device: the tap only closes the drawer.
            }
            drawerLayout.closeDrawer(GravityCompat.START);
        });




        // addNames looks up the ListView in the layout, so it must run after setContentView.
        addNames();
    }

    /**
     * Fills the webcam list and installs the row click handler. The names are copied from the
     * array into an ArrayList for the adapter, so their order fixes each row's index. For example,
     * the tenth name, "Webcam Machico", is row 9, so a tap on it sends 9. Inserting a name shifts
     * the index of every name after it.
     */
    protected void addNames() {

        listView = (ListView) findViewById(R.id.webcams_list);

        ArrayList<String> webcamName = new ArrayList<>();

        String names[] = {
                "Webcam Câmara de Lobos",
                "Webcam Caniçal",
                "Webcam Clube Naval do Seixal",
                "Webcam Eira do Serrado",
                "Webcam Funchal - Barreirinha",
                "Webcam Funchal - Lido",
                "Webcam Funchal - Pontinha",
                "Webcam Funchal - Vista Norte",
                "Webcam Funchal - Vista Sul",
                "Webcam Machico",
                "Webcam Monte",
                "Webcam Palheiro Golf",
                "Webcam Pico do Arieiro",
                "Webcam Ponta Delgada",
                "Webcam Ponta do Sol",
                "Webcam Portela - Porto da Cruz",
                "Webcam Porto Moniz",
                "Webcam Praia do Faial",
                "Webcam Praia do Vigário",
                "Webcam Santa Cruz",
                "Webcam Santana - Cortado",
                "Webcam Santana - Parque Temático",
                "Webcam Santo da Serra - Golf",
                "Webcam São Jorge"
        };
        for (String name : names) {
            webcamName.add(name);
        }


        // The adapter inflates R.layout.single_line for each row and writes that row's string into
        // its TextView R.id.linetext.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, R.layout.single_line, R.id.linetext, webcamName);

        listView.setAdapter(adapter);
        // The list position is passed on as the webcam index
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Stored in the field before the network check, so it is updated even when the tap
            // ends in the offline toast.
            itemPosition = position;

            // When offline, nothing is started and a long toast with the no-internet message is
            // shown instead.
            if(isOnline())
            {
                Intent intent = new Intent(this, ShowWebcam.class);
                intent.putExtra("local",itemPosition);
                startActivity(intent);
            }
            else
                showToast(getString(R.string.no_internet_message));
        });
    }

    /**
     * Shows the text for Toast.LENGTH_LONG, the longer of the two standard durations.
     */
    protected void showToast(CharSequence text) {
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(this, text, duration).show();
    }

    /**
     * Reports online as soon as the system has an active network; getActiveNetwork returns null
     * when there is none. No connection is attempted here, so a network that exists but cannot
     * reach a webcam still counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager check= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        Network networkInfo = check.getActiveNetwork();
        return networkInfo != null;
    }
}
