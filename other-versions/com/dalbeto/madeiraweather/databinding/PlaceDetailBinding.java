/*
 * Binds the place detail layout, whose root is a DrawerLayout, to 39 typed view fields: 22
 * TextViews, 8 Buttons, 5 ImageViews, 2 FlexboxLayouts, a NavigationView and the DrawerLayout.
 * Both inflate overloads end in bind. bind finds 38 of these views by id among the root's
 * descendants and gets drawerLayout by casting the root. Only when every lookup succeeds does bind
 * call the private constructor. The first missing id stops binding with a NullPointerException
 * that names it, so no partly filled binding is ever returned.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.navigation.NavigationView;

public final class PlaceDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as the single method ViewBinding requires; it is the
   * same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView afternoonLBL;

  @NonNull
  public final TextView avgTitle;

  @NonNull
  public final Button backDayPdetail;

  @NonNull
  public final FlexboxLayout backGround;

  @NonNull
  public final Button backPdetail;

  @NonNull
  public final FlexboxLayout barraTempo;

  @NonNull
  public final Button bookmarkPlaceDetail;

  @NonNull
  public final TextView chuvaDetail;

  @NonNull
  public final TextView cloudsLabel;

  @NonNull
  public final TextView dataDetail;

  /**
   * Not found by id like the other fields; bind takes it from the root by a cast, so it always
   * equals rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView feelsLikeDetail;

  @NonNull
  public final TextView feelsLikeLabel;

  @NonNull
  public final Button frontDayPdetail;

  @NonNull
  public final Button frontPdetail;

  @NonNull
  public final TextView humidDetail;

  @NonNull
  public final TextView humidityLabel;

  /**
   * The four icon fields and ventoDirectionDetail are ImageViews. If the layout puts a view of
   * another type under one of these ids, bind fails with ClassCastException at the assignment, not
   * with the missing-id error.
   */
  @NonNull
  public final ImageView iconAVGAfternoon;

  @NonNull
  public final ImageView iconAVGMorning;

  @NonNull
  public final ImageView iconAVGNight;

  @NonNull
  public final ImageView iconDetail;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final TextView maxLBL;

  @NonNull
  public final TextView minLBL;

  @NonNull
  public final TextView morningLBL;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView nightLBL;

  @NonNull
  public final Button nowPdetail;

  @NonNull
  public final TextView nuvensDetail;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final TextView rainLabel;

  @NonNull
  public final TextView tempDetail;

  @NonNull
  public final TextView tempLabel;

  @NonNull
  public final TextView tempLabel2;

  @NonNull
  public final TextView tempoClaro;

  @NonNull
  public final TextView ventoDetail;

  @NonNull
  public final ImageView ventoDirectionDetail;

  @NonNull
  public final Button webcamPd;

  @NonNull
  public final TextView windLabel;

  /**
   * The 40 arguments are matched by position, and many share a type, such as the 22 TextViews. If
   * two of them swap places in the call from bind, the code still compiles but puts those views in
   * the wrong fields.
   */
  private PlaceDetailBinding(@NonNull DrawerLayout rootView, @NonNull TextView afternoonLBL,
      @NonNull TextView avgTitle, @NonNull Button backDayPdetail, @NonNull FlexboxLayout backGround,
      @NonNull Button backPdetail, @NonNull FlexboxLayout barraTempo,
      @NonNull Button bookmarkPlaceDetail, @NonNull TextView chuvaDetail,
      @NonNull TextView cloudsLabel, @NonNull TextView dataDetail,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView feelsLikeDetail,
      @NonNull TextView feelsLikeLabel, @NonNull Button frontDayPdetail,
      @NonNull Button frontPdetail, @NonNull TextView humidDetail,
      @NonNull TextView humidityLabel, @NonNull ImageView iconAVGAfternoon,
      @NonNull ImageView iconAVGMorning, @NonNull ImageView iconAVGNight,
      @NonNull ImageView iconDetail, @NonNull TextView localDetail, @NonNull TextView maxLBL,
      @NonNull TextView minLBL, @NonNull TextView morningLBL, @NonNull NavigationView navigation,
      @NonNull TextView nightLBL, @NonNull Button nowPdetail, @NonNull TextView nuvensDetail,
      @NonNull Button openMenu, @NonNull TextView rainLabel, @NonNull TextView tempDetail,
      @NonNull TextView tempLabel, @NonNull TextView tempLabel2, @NonNull TextView tempoClaro,
      @NonNull TextView ventoDetail, @NonNull ImageView ventoDirectionDetail,
      @NonNull Button webcamPd, @NonNull TextView windLabel) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.afternoonLBL = afternoonLBL;
    this.avgTitle = avgTitle;
    this.backDayPdetail = backDayPdetail;
    this.backGround = backGround;
    this.backPdetail = backPdetail;
    this.barraTempo = barraTempo;
    this.bookmarkPlaceDetail = bookmarkPlaceDetail;
    this.chuvaDetail = chuvaDetail;
    this.cloudsLabel = cloudsLabel;
    this.dataDetail = dataDetail;
    this.drawerLayout = drawerLayout;
    this.feelsLikeDetail = feelsLikeDetail;
    this.feelsLikeLabel = feelsLikeLabel;
    this.frontDayPdetail = frontDayPdetail;
    this.frontPdetail = frontPdetail;
    this.humidDetail = humidDetail;
    this.humidityLabel = humidityLabel;
    this.iconAVGAfternoon = iconAVGAfternoon;
    this.iconAVGMorning = iconAVGMorning;
    this.iconAVGNight = iconAVGNight;
    this.iconDetail = iconDetail;
    this.localDetail = localDetail;
    this.maxLBL = maxLBL;
    this.minLBL = minLBL;
    this.morningLBL = morningLBL;
    this.navigation = navigation;
    this.nightLBL = nightLBL;
    this.nowPdetail = nowPdetail;
    this.nuvensDetail = nuvensDetail;
    this.openMenu = openMenu;
    this.rainLabel = rainLabel;
    this.tempDetail = tempDetail;
    this.tempLabel = tempLabel;
    this.tempLabel2 = tempLabel2;
    this.tempoClaro = tempoClaro;
    this.ventoDetail = ventoDetail;
    this.ventoDirectionDetail = ventoDirectionDetail;
    this.webcamPd = webcamPd;
    this.windLabel = windLabel;
  }

  /**
   * The return type is DrawerLayout rather than View, so callers can use drawer methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching. The root then
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params fitting it; attachToParent is
    // always false here, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.place_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, then breaks out of this labelled block if the
    // view is null. After a break, id still holds the id that failed, and the code after the block
    // uses it for the message.
    missingId: {
      id = R.id.afternoonLBL;
      // findChildViewById returns its result cast to the type of the variable it is assigned to. A
      // view found with the right id but the wrong type therefore throws ClassCastException here.
      TextView afternoonLBL = ViewBindings.findChildViewById(rootView, id);
      if (afternoonLBL == null) {
        break missingId;
      }

      id = R.id.avgTitle;
      TextView avgTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgTitle == null) {
        break missingId;
      }

      id = R.id.back_day_pdetail;
      Button backDayPdetail = ViewBindings.findChildViewById(rootView, id);
      if (backDayPdetail == null) {
        break missingId;
      }

      id = R.id.backGround;
      FlexboxLayout backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.back_pdetail;
      Button backPdetail = ViewBindings.findChildViewById(rootView, id);
      if (backPdetail == null) {
        break missingId;
      }

      id = R.id.barraTempo;
      FlexboxLayout barraTempo = ViewBindings.findChildViewById(rootView, id);
      if (barraTempo == null) {
        break missingId;
      }

      id = R.id.bookmark_place_detail;
      Button bookmarkPlaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkPlaceDetail == null) {
        break missingId;
      }

      id = R.id.chuva_detail;
      TextView chuvaDetail = ViewBindings.findChildViewById(rootView, id);
      if (chuvaDetail == null) {
        break missingId;
      }

      id = R.id.clouds_label;
      TextView cloudsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cloudsLabel == null) {
        break missingId;
      }

      id = R.id.data_detail;
      TextView dataDetail = ViewBindings.findChildViewById(rootView, id);
      if (dataDetail == null) {
        break missingId;
      }

      // The root itself is not matched by the child lookups, so it is cast instead. This cast runs
      // after the first ten lookups. If any of those ten ids is missing, the NullPointerException
      // is thrown first. If all ten are found and the root is not a DrawerLayout, a
      // ClassCastException is thrown here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feels_like_detail;
      TextView feelsLikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeDetail == null) {
        break missingId;
      }

      id = R.id.feels_like_label;
      TextView feelsLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeLabel == null) {
        break missingId;
      }

      id = R.id.front_day_pdetail;
      Button frontDayPdetail = ViewBindings.findChildViewById(rootView, id);
      if (frontDayPdetail == null) {
        break missingId;
      }

      id = R.id.front_pdetail;
      Button frontPdetail = ViewBindings.findChildViewById(rootView, id);
      if (frontPdetail == null) {
        break missingId;
      }

      id = R.id.humid_detail;
      TextView humidDetail = ViewBindings.findChildViewById(rootView, id);
      if (humidDetail == null) {
        break missingId;
      }

      id = R.id.humidity_label;
      TextView humidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (humidityLabel == null) {
        break missingId;
      }

      id = R.id.iconAVGAfternoon;
      ImageView iconAVGAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (iconAVGAfternoon == null) {
        break missingId;
      }

      id = R.id.iconAVGMorning;
      ImageView iconAVGMorning = ViewBindings.findChildViewById(rootView, id);
      if (iconAVGMorning == null) {
        break missingId;
      }

      id = R.id.iconAVGNight;
      ImageView iconAVGNight = ViewBindings.findChildViewById(rootView, id);
      if (iconAVGNight == null) {
        break missingId;
      }

      id = R.id.icon_detail;
      ImageView iconDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconDetail == null) {
        break missingId;
      }

      id = R.id.local_detail;
      TextView localDetail = ViewBindings.findChildViewById(rootView, id);
      if (localDetail == null) {
        break missingId;
      }

      id = R.id.maxLBL;
      TextView maxLBL = ViewBindings.findChildViewById(rootView, id);
      if (maxLBL == null) {
        break missingId;
      }

      id = R.id.minLBL;
      TextView minLBL = ViewBindings.findChildViewById(rootView, id);
      if (minLBL == null) {
        break missingId;
      }

      id = R.id.morningLBL;
      TextView morningLBL = ViewBindings.findChildViewById(rootView, id);
      if (morningLBL == null) {
        break missingId;
      }

      // The drawer's NavigationView must be a descendant of the root; it is found by id like the
      // other children.
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nightLBL;
      TextView nightLBL = ViewBindings.findChildViewById(rootView, id);
      if (nightLBL == null) {
        break missingId;
      }

      id = R.id.now_pdetail;
      Button nowPdetail = ViewBindings.findChildViewById(rootView, id);
      if (nowPdetail == null) {
        break missingId;
      }

      id = R.id.nuvens_detail;
      TextView nuvensDetail = ViewBindings.findChildViewById(rootView, id);
      if (nuvensDetail == null) {
        break missingId;
      }

      id = R.id.openMenu;
      Button openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.rain_label;
      TextView rainLabel = ViewBindings.findChildViewById(rootView, id);
      if (rainLabel == null) {
        break missingId;
      }

      id = R.id.temp_detail;
      TextView tempDetail = ViewBindings.findChildViewById(rootView, id);
      if (tempDetail == null) {
        break missingId;
      }

      id = R.id.temp_label;
      TextView tempLabel = ViewBindings.findChildViewById(rootView, id);
      if (tempLabel == null) {
        break missingId;
      }

      id = R.id.temp_label2;
      TextView tempLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tempLabel2 == null) {
        break missingId;
      }

      id = R.id.tempo_claro;
      TextView tempoClaro = ViewBindings.findChildViewById(rootView, id);
      if (tempoClaro == null) {
        break missingId;
      }

      id = R.id.vento_detail;
      TextView ventoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ventoDetail == null) {
        break missingId;
      }

      id = R.id.vento_direction_detail;
      ImageView ventoDirectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (ventoDirectionDetail == null) {
        break missingId;
      }

      id = R.id.webcam_pd;
      Button webcamPd = ViewBindings.findChildViewById(rootView, id);
      if (webcamPd == null) {
        break missingId;
      }

      // The last required view. Reaching the constructor call below means all 38 lookups and the
      // root cast have passed.
      id = R.id.wind_label;
      TextView windLabel = ViewBindings.findChildViewById(rootView, id);
      if (windLabel == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as drawerLayout,
      // so both fields refer to one view.
      return new PlaceDetailBinding((DrawerLayout) rootView, afternoonLBL, avgTitle, backDayPdetail,
          backGround, backPdetail, barraTempo, bookmarkPlaceDetail, chuvaDetail, cloudsLabel,
          dataDetail, drawerLayout, feelsLikeDetail, feelsLikeLabel, frontDayPdetail, frontPdetail,
          humidDetail, humidityLabel, iconAVGAfternoon, iconAVGMorning, iconAVGNight, iconDetail,
          localDetail, maxLBL, minLBL, morningLBL, navigation, nightLBL, nowPdetail, nuvensDetail,
          openMenu, rainLabel, tempDetail, tempLabel, tempLabel2, tempoClaro, ventoDetail,
          ventoDirectionDetail, webcamPd, windLabel);
    }
    // Reached only through a break. For example, if wind_label is absent while every other id is
    // present, the 37 earlier lookups succeed and id holds R.id.wind_label. getResourceName then
    // gives com.dalbeto.madeiraweather:id/wind_label, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate overloads never return null. A layout that lacks a required view
    // surfaces only as this exception, so callers must handle it there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
