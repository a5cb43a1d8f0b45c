/*
 * Shows a forecast legend screen: a list whose rows pair up to two weather icons with a
 * description, next to the app's side navigation drawer. onCreate wires the menu button and the
 * drawer items to other screens and the drawer header text to an email intent. It then builds the
 * rows as three-string lists on a single background thread and posts back to the main thread to
 * attach CustomAdapter. The adapter turns each row back into strings by splitting its toString
 * form, maps each icon key to a drawable, and colours the cold and hot temperature descriptions.
 */
package com.dalbeto.madeiraweather;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Legenda extends AppCompatActivity {
    /**
     * Menu de navegação
     */
    DrawerLayout drawerLayout;
    /**
     * Botão para abrir o menu de navegação
     */
    Button menu;
    /**
     * Menu de navegação
     */
    NavigationView navigationView;
    /**
     * Estrutura de dados global
     */
    MyGlobals myglobal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds the content, or the window
        // throws, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain every id looked up below; a missing id gives a null view and the
        // following calls throw.
        setContentView(R.layout.legendas);


        myglobal = new MyGlobals(getApplicationContext());

        navigationView = findViewById(R.id.navigation);

        menu = findViewById(R.id.openMenu);

        // Raises the navigation view to the top of its siblings' drawing order so it is drawn and
        // receives touches above the other drawer children.
        navigationView.bringToFront();

        drawerLayout = findViewById(R.id.drawer_layout);

        // The button toggles the drawer: it opens it when closed and closes it when open.
        menu.setOnClickListener(v -> {
            if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        // Each known item starts another screen without calling finish, so this screen stays
        // beneath it; an unknown id starts nothing and only closes the drawer.
        navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.map:
                    startActivity(new Intent(Legenda.this, Map.class));
                    break;

                case R.id.Local:
                    startActivity(new Intent(Legenda.this, all_places.class));
                    break;

                case R.id.arditi:
                    startActivity(new Intent(Legenda.this, Arditi.class));
                    break;

                case R.id.favorito:
                    startActivity(new Intent(Legenda.this, Bookmarks.class));
                    break;

                case R.id.help:
                    startActivity(new Intent(Legenda.this, Ajuda.class));
                    break;

                case R.id.madeiraWeather:
                    startActivity(new Intent(Legenda.this, MadeiraWeather.class));
                    break;
                case R.id.webcams:
                    startActivity(new Intent(Legenda.this, AllWebcam.class));
                    break;

                case R.id.more_application:
                    Intent more_apps = new Intent(Intent.ACTION_VIEW);
                    more_apps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(more_apps);
                    break;

                case R.id.menu_setts:
                    startActivity(new Intent(Legenda.this, Settings.class));
                    break;
                case R.id.satelite:
                    startActivity(new Intent(Legenda.this, Satellite.class));
                    break;

                default:
                    break;
            }

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }//fecha menu se estiver aberto
            // Returning false tells the NavigationView not to mark the tapped item as selected.
            return false;
        });

        //vai buscar a view do header do menu navigator
        View header = navigationView.getHeaderView(0);
        //vai buscar o view do textview para poder ser clicável o texto
        TextView telefone = header.findViewById(R.id.madeiraWeatherEmail);
        //click listener para enviar email
        telefone.setOnClickListener(v -> {
            Log.e("onCreate: ", "clicou");
            // ACTION_SENDTO with a mailto: URI is answered only by apps that handle that scheme,
            // which are normally mail apps.
            Intent phone_intent = new Intent(Intent.ACTION_SENDTO);
            phone_intent.setData(Uri.parse("mailto:" + "info@mail.example"));
            try {
                startActivity(phone_intent);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device: the tap only closes the drawer.
            }
            //fecha o menu da lateral
            drawerLayout.closeDrawer(GravityCompat.START);
        });

        //Service sem UI isto é um thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        //Para executar a UI no thread da UI
        Handler handler = new Handler(Looper.getMainLooper());


        // Builds the legend rows off the main thread. Each row is a list of [first icon key,
        // second icon key, description], and getView relies on exactly this order and count.
        executor.execute(() -> {

            // Rows are stored as Object because the adapter only reads them through toString.
            ArrayList<Object> dados = new ArrayList<>();

            ArrayList<String> data1 = new ArrayList<>();
            ArrayList<String> data2 = new ArrayList<>();
            ArrayList<String> data3 = new ArrayList<>();

            // The key transparent maps to R.drawable.transparent in getView, so the four
            // temperature rows carry text with no weather icon.
            data1.add("transparent");
            data1.add("transparent");
            data1.add(getString(R.string.tempo_frio));
            dados.add(data1);

            data2.add("transparent");
            data2.add("transparent");
            data2.add(getString(R.string.tempo_normal));
            dados.add(data2);

            data3.add("transparent");
            data3.add("transparent");
            data3.add(getString(R.string.tempo_agradavel));
            dados.add(data3);

            ArrayList<String> data33 = new ArrayList<>();
            data33.add("transparent");
            data33.add("transparent");
            data33.add(getString(R.string.tempo_quente));
            dados.add(data33);

            // From here on, the sky rows set both icon keys, and each key is a branch in getView.
            ArrayList<String> data4 = new ArrayList<>();

            data4.add("limpo");
            data4.add("noite");
            data4.add(getString(R.string.limpo));
            dados.add(data4);

            ArrayList<String> data5 = new ArrayList<>();

            data5.add("pouco");
            data5.add("pouco_noite");
            data5.add(getString(R.string.pouco));
            dados.add(data5);

            ArrayList<String> data6 = new ArrayList<>();

            data6.add("nublado");
            data6.add("nublado_noite");
            data6.add(getString(R.string.nublado));
            dados.add(data6);

            ArrayList<String> data7 = new ArrayList<>();

            // These rows set only the second icon key; the first slot stays transparent.
            data7.add("transparent");
            data7.add("muito");
            data7.add(getString(R.string.muito));
            dados.add(data7);

            ArrayList<String> data8 = new ArrayList<>();

            data8.add("transparent");
            data8.add("encoberto");
            data8.add(getString(R.string.encoberto));
            dados.add(data8);

            ArrayList<String> data9 = new ArrayList<>();

            data9.add("transparent");
            data9.add("possibilidade");
            data9.add(getString(R.string.leg_poss_aguaceiros));
            dados.add(data9);

            ArrayList<String> data10 = new ArrayList<>();

            data10.add("transparent");
            data10.add("aguaceiros");
            data10.add(getString(R.string.aguaceiros_l));
            dados.add(data10);

            ArrayList<String> data11 = new ArrayList<>();

            data11.add("transparent");
            data11.add("chuva_fraca");
            data11.add(getString(R.string.fraca));
            dados.add(data11);

            ArrayList<String> data12 = new ArrayList<>();

            data12.add("transparent");
            data12.add("chuva_forte");
            data12.add(getString(R.string.forte));
            dados.add(data12);

            // Views may only be touched on the main thread, so the finished list is handed to the
            // main looper.
            handler.post(() -> {
                ListView lvJM = findViewById(R.id.lv_legenda);
                CustomAdapter cm = new CustomAdapter(dados);
                lvJM.setAdapter(cm);
                // getView inflates rows through minflater, so it must be set before the list lays
                // out its rows. Doing it in the same main-thread task keeps it ahead of the layout
                // pass that setAdapter requests. Here this is the activity.
                cm.setInflater((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), this);
            });
        });
        // The thread ends once the rows are built
        executor.shutdown();
    }

    /**
     * Adapter over the rows built in onCreate; a row's position is also its id.
     */
    protected class CustomAdapter extends BaseAdapter {
        private final ArrayList<Object> dados;
        protected LayoutInflater minflater;
        protected Activity activity;

        /**
         * Keeps a reference to the caller's list, not a copy, so the count and items follow that
         * list.
         */
        CustomAdapter(ArrayList<Object> dados) {
            this.dados = dados;
        }

        @Override
        public int getCount() {
            // With the rows built above this is 13.
            return dados.size();
        }

        @Override
        public Object getItem(int i) {
            return dados.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Must be called before the first getView, which dereferences minflater.
         */
        public void setInflater(LayoutInflater layoutinflater, Activity act) {
            this.minflater = layoutinflater;
            this.activity = act;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A null view means the ListView has no row to recycle. A recycled row keeps its
            // previous images and colour, so every field is set again below.
            if (view == null) {
                // Passing the parent with attachToRoot false gives the row the list's layout
                // params while leaving the adding of the row to the ListView.
                view = minflater.inflate(R.layout.legendas_item, viewGroup, false);
                // The layout's own text colour, restored on rows that get no colour of their own
                view.setTag(((TextView) view.findViewById(R.id.descr_legenda)).getTextColors());
            }

            //cada item é uma lista [ícone1, ícone2, descrição]
            String[] custom = dados.get(i).toString().split(",");
            // ArrayList.toString gives "[a, b, c]", so splitting on commas yields "[a", " b" and "
            // c]". For example, "[pouco, pouco_noite, X]" gives custom[0] "[pouco", cleaned here
            // to pouco.
            String img1 = (custom[0].replace("[", "").replace("]", "").replace(" ", ""));
            // custom[1] " pouco_noite" loses its leading space and becomes pouco_noite.
            String img2 = (custom[1].replace("[", "").replace("]", "").replace(" ", ""));

            ImageView image1 = view.findViewById(R.id.icon1_legenda);
            ImageView image2 = view.findViewById(R.id.icon2_legenda);
            TextView texto = view.findViewById(R.id.descr_legenda);

            // A key that matches no branch leaves the ImageView's current image unchanged, which
            // in a recycled row is the previous row's image.
            if (img1.contentEquals("limpo")) {
                image1.setImageResource(R.drawable.limpo_m);
            } else if (img1.contentEquals("noite")) {
                image1.setImageResource(R.drawable.noite_m);
            } else if (img1.contentEquals("pouco")) {
                image1.setImageResource(R.drawable.pouco_m);
            } else if (img1.contentEquals("pouco_noite")) {
                image1.setImageResource(R.drawable.pouco_noite_m);
            } else if (img1.contentEquals("nublado")) {
                image1.setImageResource(R.drawable.nublado_m);
            } else if (img1.contentEquals("nublado_noite")) {
                image1.setImageResource(R.drawable.nublado_noite_m);
            } else if (img1.contentEquals("muito")) {
                image1.setImageResource(R.drawable.muito_m);
            } else if (img1.contentEquals("encoberto")) {
                image1.setImageResource(R.drawable.encoberto_m);
            } else if (img1.contentEquals("possibilidade")) {
                image1.setImageResource(R.drawable.poss_aguaceiros_m);
            } else if (img1.contentEquals("aguaceiros")) {
                image1.setImageResource(R.drawable.aguaceiros_m);
            } else if (img1.contentEquals("chuva_fraca")) {
                image1.setImageResource(R.drawable.chuva_fraca_m);
            } else if (img1.contentEquals("chuva_forte")) {
                image1.setImageResource(R.drawable.chuva_forte_m);
            } else if (img1.contentEquals("transparent")) {
                image1.setImageResource(R.drawable.transparent);
            }


            // Same key-to-drawable mapping as above, applied to the second icon slot.
            if (img2.contentEquals("limpo")) {
                image2.setImageResource(R.drawable.limpo_m);
            } else if (img2.contentEquals("noite")) {
                image2.setImageResource(R.drawable.noite_m);
            } else if (img2.contentEquals("pouco")) {
                image2.setImageResource(R.drawable.pouco_m);
            } else if (img2.contentEquals("pouco_noite")) {
                image2.setImageResource(R.drawable.pouco_noite_m);
            } else if (img2.contentEquals("nublado")) {
                image2.setImageResource(R.drawable.nublado_m);
            } else if (img2.contentEquals("nublado_noite")) {
                image2.setImageResource(R.drawable.nublado_noite_m);
            } else if (img2.contentEquals("muito")) {
                image2.setImageResource(R.drawable.muito_m);
            } else if (img2.contentEquals("encoberto")) {
                image2.setImageResource(R.drawable.encoberto_m);
            } else if (img2.contentEquals("possibilidade")) {
                image2.setImageResource(R.drawable.poss_aguaceiros_m);
            } else if (img2.contentEquals("aguaceiros")) {
                image2.setImageResource(R.drawable.aguaceiros_m);
            } else if (img2.contentEquals("chuva_fraca")) {
                image2.setImageResource(R.drawable.chuva_fraca_m);
            } else if (img2.contentEquals("chuva_forte")) {
                image2.setImageResource(R.drawable.chuva_forte_m);
            } else if (img2.contentEquals("transparent")) {
                image2.setImageResource(R.drawable.transparent);
            }


            // Only the closing bracket is removed, so the space after the comma stays as the
            // text's first character.
            texto.setText(custom[2].replace("]", ""));

            // These tests run on the possibly truncated description. Only the cold and hot rows
            // get a colour here; any other row gets the layout's colour back, also in a recycled
            // view.
            if (custom[2].contains(getString(R.string.tempo_frio))) {
                // The cold test runs first, so a description containing the cold string is
                // coloured cold whatever else it contains.
                texto.setTextColor(getColor(R.color.coldTemp));
            } else if (!custom[2].contains(getString(R.string.tempo_normal))
                    && !custom[2].contains(getString(R.string.tempo_agradavel))
                    && custom[2].contains(getString(R.string.tempo_quente))) {
                // The hot colour needs the hot string to be present while the normal and pleasant
                // strings are both absent.
                texto.setTextColor(getColor(R.color.hotTemp));
            } else {
                // Restores the ColorStateList stored in the tag when the row was inflated.
                texto.setTextColor((ColorStateList) view.getTag());
            }

            return view;
        }
    }
}
