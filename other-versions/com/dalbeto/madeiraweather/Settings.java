/*
 * Settings screen: places a SettingsFragment in the fragment_container of the settings layout and
 * wires up the shared side drawer, with a menu button that toggles it, a header contact address,
 * and items that open the other screens.
 */
package com.dalbeto.madeiraweather;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class Settings extends AppCompatActivity
{
    NavigationView navigationView; //navigation drawer
    DrawerLayout drawerLayout; //navigation drawer
    Button menu; //navigation drawer

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        //Navigation Drawer------------------------------------------------------------------------------------------

        super.onCreate(savedInstanceState);

        // commit only schedules the transaction; it runs later on the main thread, by which time
        // setContentView below has created the container it replaces into.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).commit();

        setContentView(R.layout.settings);


        navigationView = (NavigationView) findViewById(R.id.navigation) ;
        menu = (Button) findViewById(R.id.openMenu) ;

        // Raises the drawer view above its siblings so it is drawn over the settings content and
        // gets taps first.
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
        // ACTION_SENDTO with a mailto address offers only mail apps; with none installed the tap
        // only closes the drawer.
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

        // Each item opens its screen as a new activity stacked on this one; an item with no case
        // here, such as menu_setts, only closes the drawer. Returning false keeps the tapped item
        // from being shown as selected.
        navigationView.setNavigationItemSelectedListener(menuItem ->
        {
            switch (menuItem.getItemId())
            {
                case R.id.arditi:
                    startActivity(new Intent(Settings.this, Arditi.class));
                    break;

                case R.id.Local:
                    startActivity(new Intent(Settings.this, all_places.class));
                    break;

                case R.id.favorito:
                    startActivity(new Intent(Settings.this, Bookmarks.class));
                    break;

                case R.id.webcams:
                    startActivity(new Intent(Settings.this, AllWebcam.class));
                    break;

                case R.id.satelite:
                    startActivity(new Intent(Settings.this, Satellite.class));
                    break;

                case R.id.madeiraWeather:
                    startActivity(new Intent(Settings.this, MadeiraWeather.class));
                    break;

                case R.id.map:
                    startActivity(new Intent(Settings.this, Map.class));
                    break;

                // Opens the developer listing page in whatever app handles web links.
                case R.id.more_application:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                    break;

                case R.id.help:
                    startActivity(new Intent(Settings.this, Ajuda.class));
                    break;

                case R.id.legendas:
                    startActivity(new Intent(Settings.this, Legenda.class));
                    break;
            }

            // Runs after every item, whether or not it had a case, so the drawer is never left
            // open over the new screen.
            if(drawerLayout.isDrawerOpen(Gravity.START))
            {
                drawerLayout.closeDrawer(Gravity.START);
            }

            return false;
        });

    }


}
