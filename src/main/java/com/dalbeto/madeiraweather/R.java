package com.dalbeto.madeiraweather;

public final class R {

    public static final class color {
        public static int black = 2130968578;
        public static int purple_200 = 2130968634;
        public static int purple_500 = 2130968635;
        public static int purple_700 = 2130968636;
        public static int teal_200 = 2130968637;
        public static int teal_700 = 2130968638;
        public static int white = 2130968641;

        private color() {
        }
    }

    public static final class drawable {
        public static int aguaceiros = 2131099651;
        public static int aguaceiros_m = 2131099652;
        public static int b_chuva_1 = 2131099653;
        public static int b_chuva_1_noite = 2131099654;
        public static int b_chuva_2 = 2131099655;
        public static int b_chuva_2_noite = 2131099656;
        public static int b_coberto = 2131099657;
        public static int b_coberto_noite = 2131099658;
        public static int b_limpo = 2131099659;
        public static int b_limpo_noite = 2131099660;
        public static int b_nublado = 2131099661;
        public static int b_nublado_noite = 2131099662;
        public static int b_pouco = 2131099663;
        public static int b_pouco_noite = 2131099664;
        public static int chuva_forte = 2131099665;
        public static int chuva_forte_m = 2131099666;
        public static int chuva_fraca = 2131099667;
        public static int chuva_fraca_m = 2131099668;
        public static int encoberto = 2131099688;
        public static int encoberto_m = 2131099689;
        public static int ic_camera = 2131099727;
        public static int ic_launcher = 2131099728;
        public static int ic_launcher_background = 2131099729;
        public static int ic_launcher_foreground = 2131099730;
        public static int images = 2131099731;
        public static int limpo_m = 2131099732;
        public static int muito_m = 2131099733;
        public static int noite_m = 2131099734;
        public static int nublado_m = 2131099748;
        public static int nublado_noite = 2131099749;
        public static int nublado_noite_m = 2131099750;
        public static int oom_logo = 2131099751;
        public static int poss_aguaceiros_m = 2131099752;
        public static int pouco_m = 2131099753;
        public static int pouco_noite_m = 2131099754;
        public static int restart_icon_widget = 2131099755;
        public static int sat_icon_final = 2131099756;
        public static int transparent = 2131099757;
        public static int wind_arrow = 2131099758;
        public static int webcam = 2131099759;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131427328;
        public static int ic_launcher_round = 2131427329;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ButtonNavigation = 2131558400;
        public static int Loading = 2131558401;
        public static int Nublado = 2131558402;
        public static int about = 2131558403;
        public static int aboutMW_descr = 2131558404;
        public static int action_settings = 2131558405;
        public static int afternoon = 2131558406;
        public static int aguaceiros = 2131558407;
        public static int aguaceiros_l = 2131558408;
        public static int app_name = 2131558410;
        public static int app_widget_description = 2131558411;
        public static int averages = 2131558412;
        public static int chuvaForte = 2131558420;
        public static int chuvaFraca = 2131558421;
        public static int chuva_forte = 2131558422;
        public static int chuva_fraca = 2131558423;
        public static int cleanSky = 2131558424;
        public static int clouds_label = 2131558427;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131558428;
        public static int default_web_client_id = 2131558449;
        public static int encoberto = 2131558451;
        public static int eumestat = 2131558452;
        public static int feels_like_label = 2131558453;
        public static int firebase_database_url = 2131558454;
        public static int forte = 2131558455;
        public static int fraca = 2131558456;
        public static int gcm_defaultSenderId = 2131558457;
        public static int google_api_key = 2131558461;
        public static int google_app_id = 2131558462;
        public static int google_crash_reporting_api_key = 2131558463;
        public static int google_storage_bucket = 2131558464;
        public static int help = 2131558465;
        public static int humidity_label = 2131558466;
        public static int info = 2131558469;
        public static int leg_poss_aguaceiros = 2131558470;
        public static int legendas = 2131558471;
        public static int limpo = 2131558472;
        public static int location_widget = 2131558473;
        public static int maxi = 2131558530;
        public static int menu_favorito = 2131558531;
        public static int menu_local = 2131558532;
        public static int menu_map = 2131558533;
        public static int mini = 2131558534;
        public static int more_application = 2131558535;
        public static int morning = 2131558536;
        public static int muito = 2131558537;
        public static int muitoNublado = 2131558538;
        public static int night = 2131558540;
        public static int noDataInternet = 2131558541;
        public static int nublado = 2131558543;
        public static int parcialNublado = 2131558546;
        public static int please_add_bookmarks = 2131558547;
        public static int poss_aguaceiros = 2131558548;
        public static int pouco = 2131558549;
        public static int preferenceScreen = 2131558550;
        public static int project_id = 2131558551;
        public static int rain_label = 2131558552;
        public static int satEview = 2131558555;
        public static int sat_descricao = 2131558556;
        public static int satelite = 2131558557;
        public static int sem_chuva = 2131558559;
        public static int settingsNavigation = 2131558560;
        public static int sliderNavigation = 2131558561;
        public static int temp_label2 = 2131558565;
        public static int tempo_agradavel = 2131558567;
        public static int tempo_frio = 2131558568;
        public static int tempo_normal = 2131558569;
        public static int tempo_quente = 2131558570;
        public static int title_activity_allplaces = 2131558571;
        public static int title_activity_map = 2131558572;
        public static int webcams = 2131558575;
        public static int webcamsEnable = 2131558576;
        public static int wind_label = 2131558577;
        public static int view_map = 2131558578;
        public static int nav_weather_at_places = 2131558579;
        public static int nav_bookmarks = 2131558580;
        public static int menu_images = 2131558581;
        public static int menu_web_rede_meteorologica_do_veneto = 2131558582;
        public static int menu_labels = 2131558583;
        public static int nav_header_title = 2131558584;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MadeiraWeatherJetpack = 2131623976;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131755008;
        public static int data_extraction_rules = 2131755009;
        public static int my_app_widget_info = 2131755011;

        private xml() {
        }
    }

    private R() {
    }
}
