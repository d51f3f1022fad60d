package app.res;

/**
 * Every field is a compile-time constant, so readers copy the number in when compiled and must be
 * recompiled after any change here. Names are in alphabetical order and values rise with them
 * through the whole class; no value repeats.
 */
public final class CountryFlags {

    /**
     * The flag_ entries run one step apart, from 2131165320 here to 2131165573 at flag_zw: 254
     * names for 254 numbers, with no gaps. A flag's value is this first value plus its position in
     * the list. For example, flag_ba is 18 entries down and equals 2131165320 + 18 = 2131165338.
     * Adding or dropping a name mid-list breaks that step unless every later value moves with it.
     */
    public static final int flag_ac = 2131165320;
    public static final int flag_ad = 2131165321;
    public static final int flag_ae = 2131165322;
    public static final int flag_af = 2131165323;
    public static final int flag_ag = 2131165324;
    public static final int flag_ai = 2131165325;
    public static final int flag_al = 2131165326;
    public static final int flag_am = 2131165327;
    public static final int flag_an = 2131165328;
    public static final int flag_ao = 2131165329;
    public static final int flag_aq = 2131165330;
    public static final int flag_ar = 2131165331;
    public static final int flag_as = 2131165332;
    public static final int flag_at = 2131165333;
    public static final int flag_au = 2131165334;
    public static final int flag_aw = 2131165335;
    public static final int flag_ax = 2131165336;
    public static final int flag_az = 2131165337;
    /**
     * Check of the one-step rule: this is position 18 counted from flag_ac, and 2131165338 -
     * 2131165320 = 18.
     */
    public static final int flag_ba = 2131165338;
    public static final int flag_bb = 2131165339;
    public static final int flag_bd = 2131165340;
    public static final int flag_be = 2131165341;
    public static final int flag_bf = 2131165342;
    public static final int flag_bg = 2131165343;
    public static final int flag_bh = 2131165344;
    public static final int flag_bi = 2131165345;
    public static final int flag_bj = 2131165346;
    public static final int flag_bl = 2131165347;
    public static final int flag_bm = 2131165348;
    public static final int flag_bn = 2131165349;
    public static final int flag_bo = 2131165350;
    public static final int flag_bq = 2131165351;
    public static final int flag_br = 2131165352;
    public static final int flag_bs = 2131165353;
    public static final int flag_bt = 2131165354;
    public static final int flag_bv = 2131165355;
    public static final int flag_bw = 2131165356;
    public static final int flag_by = 2131165357;
    public static final int flag_bz = 2131165358;
    public static final int flag_ca = 2131165359;
    public static final int flag_cc = 2131165360;
    public static final int flag_cd = 2131165361;
    public static final int flag_cf = 2131165362;
    public static final int flag_cg = 2131165363;
    public static final int flag_ch = 2131165364;
    public static final int flag_ci = 2131165365;
    public static final int flag_ck = 2131165366;
    public static final int flag_cl = 2131165367;
    public static final int flag_cm = 2131165368;
    public static final int flag_cn = 2131165369;
    public static final int flag_co = 2131165370;
    public static final int flag_cr = 2131165371;
    public static final int flag_cu = 2131165372;
    public static final int flag_cv = 2131165373;
    public static final int flag_cw = 2131165374;
    public static final int flag_cx = 2131165375;
    public static final int flag_cy = 2131165376;
    public static final int flag_cz = 2131165377;
    public static final int flag_de = 2131165378;
    public static final int flag_dj = 2131165379;
    public static final int flag_dk = 2131165380;
    public static final int flag_dm = 2131165381;
    public static final int flag_do = 2131165382;
    public static final int flag_dz = 2131165383;
    public static final int flag_ec = 2131165384;
    public static final int flag_ee = 2131165385;
    public static final int flag_eg = 2131165386;
    public static final int flag_eh = 2131165387;
    public static final int flag_er = 2131165388;
    public static final int flag_es = 2131165389;
    public static final int flag_et = 2131165390;
    public static final int flag_fi = 2131165391;
    public static final int flag_fj = 2131165392;
    public static final int flag_fk = 2131165393;
    public static final int flag_fm = 2131165394;
    public static final int flag_fo = 2131165395;
    public static final int flag_fr = 2131165396;
    /**
     * flag_fx falls between flag_fr and flag_ga, which keeps both the alphabetical order and the
     * one-step numbering.
     */
    public static final int flag_fx = 2131165397;
    public static final int flag_ga = 2131165398;
    public static final int flag_gb = 2131165399;
    public static final int flag_gd = 2131165400;
    public static final int flag_ge = 2131165401;
    public static final int flag_gf = 2131165402;
    public static final int flag_gg = 2131165403;
    public static final int flag_gh = 2131165404;
    public static final int flag_gi = 2131165405;
    public static final int flag_gl = 2131165406;
    public static final int flag_gm = 2131165407;
    public static final int flag_gn = 2131165408;
    public static final int flag_gp = 2131165409;
    public static final int flag_gq = 2131165410;
    public static final int flag_gr = 2131165411;
    public static final int flag_gs = 2131165412;
    public static final int flag_gt = 2131165413;
    public static final int flag_gu = 2131165414;
    public static final int flag_gw = 2131165415;
    public static final int flag_gy = 2131165416;
    public static final int flag_hk = 2131165417;
    public static final int flag_hm = 2131165418;
    public static final int flag_hn = 2131165419;
    public static final int flag_hr = 2131165420;
    public static final int flag_ht = 2131165421;
    public static final int flag_hu = 2131165422;
    public static final int flag_id = 2131165423;
    public static final int flag_ie = 2131165424;
    public static final int flag_il = 2131165425;
    public static final int flag_im = 2131165426;
    public static final int flag_in = 2131165427;
    public static final int flag_io = 2131165428;
    public static final int flag_iq = 2131165429;
    public static final int flag_ir = 2131165430;
    public static final int flag_is = 2131165431;
    public static final int flag_it = 2131165432;
    public static final int flag_je = 2131165433;
    public static final int flag_jm = 2131165434;
    public static final int flag_jo = 2131165435;
    public static final int flag_jp = 2131165436;
    public static final int flag_ke = 2131165437;
    public static final int flag_kg = 2131165438;
    public static final int flag_kh = 2131165439;
    public static final int flag_ki = 2131165440;
    public static final int flag_km = 2131165441;
    public static final int flag_kn = 2131165442;
    public static final int flag_kp = 2131165443;
    public static final int flag_kr = 2131165444;
    public static final int flag_kw = 2131165445;
    public static final int flag_ky = 2131165446;
    public static final int flag_kz = 2131165447;
    public static final int flag_la = 2131165448;
    public static final int flag_lb = 2131165449;
    public static final int flag_lc = 2131165450;
    public static final int flag_li = 2131165451;
    public static final int flag_lk = 2131165452;
    public static final int flag_lr = 2131165453;
    public static final int flag_ls = 2131165454;
    public static final int flag_lt = 2131165455;
    public static final int flag_lu = 2131165456;
    public static final int flag_lv = 2131165457;
    public static final int flag_ly = 2131165458;
    public static final int flag_ma = 2131165459;
    public static final int flag_mc = 2131165460;
    public static final int flag_md = 2131165461;
    public static final int flag_me = 2131165462;
    public static final int flag_mf = 2131165463;
    public static final int flag_mg = 2131165464;
    public static final int flag_mh = 2131165465;
    public static final int flag_mk = 2131165466;
    public static final int flag_ml = 2131165467;
    public static final int flag_mm = 2131165468;
    public static final int flag_mn = 2131165469;
    public static final int flag_mo = 2131165470;
    public static final int flag_mp = 2131165471;
    public static final int flag_mq = 2131165472;
    public static final int flag_mr = 2131165473;
    public static final int flag_ms = 2131165474;
    public static final int flag_mt = 2131165475;
    public static final int flag_mu = 2131165476;
    public static final int flag_mv = 2131165477;
    public static final int flag_mw = 2131165478;
    public static final int flag_mx = 2131165479;
    public static final int flag_my = 2131165480;
    public static final int flag_mz = 2131165481;
    public static final int flag_na = 2131165482;
    public static final int flag_nc = 2131165483;
    public static final int flag_ne = 2131165484;
    public static final int flag_nf = 2131165485;
    public static final int flag_ng = 2131165486;
    public static final int flag_ni = 2131165487;
    public static final int flag_nl = 2131165488;
    public static final int flag_no = 2131165489;
    public static final int flag_np = 2131165490;
    public static final int flag_nr = 2131165491;
    public static final int flag_nu = 2131165492;
    public static final int flag_nz = 2131165493;
    public static final int flag_om = 2131165494;
    public static final int flag_pa = 2131165495;
    public static final int flag_pe = 2131165496;
    public static final int flag_pf = 2131165497;
    public static final int flag_pg = 2131165498;
    public static final int flag_ph = 2131165499;
    public static final int flag_pk = 2131165500;
    public static final int flag_pl = 2131165501;
    public static final int flag_pm = 2131165502;
    public static final int flag_pn = 2131165503;
    public static final int flag_pr = 2131165504;
    public static final int flag_ps = 2131165505;
    public static final int flag_pt = 2131165506;
    public static final int flag_pw = 2131165507;
    public static final int flag_py = 2131165508;
    public static final int flag_qa = 2131165509;
    public static final int flag_re = 2131165510;
    public static final int flag_ro = 2131165511;
    public static final int flag_rs = 2131165512;
    public static final int flag_ru = 2131165513;
    public static final int flag_rw = 2131165514;
    public static final int flag_sa = 2131165515;
    public static final int flag_sb = 2131165516;
    public static final int flag_sc = 2131165517;
    public static final int flag_sd = 2131165518;
    public static final int flag_se = 2131165519;
    public static final int flag_sg = 2131165520;
    public static final int flag_sh = 2131165521;
    public static final int flag_si = 2131165522;
    public static final int flag_sj = 2131165523;
    public static final int flag_sk = 2131165524;
    public static final int flag_sl = 2131165525;
    public static final int flag_sm = 2131165526;
    public static final int flag_sn = 2131165527;
    public static final int flag_so = 2131165528;
    public static final int flag_sr = 2131165529;
    public static final int flag_ss = 2131165530;
    public static final int flag_st = 2131165531;
    public static final int flag_sv = 2131165532;
    public static final int flag_sx = 2131165533;
    public static final int flag_sy = 2131165534;
    public static final int flag_sz = 2131165535;
    public static final int flag_tc = 2131165536;
    public static final int flag_td = 2131165537;
    public static final int flag_tf = 2131165538;
    public static final int flag_tg = 2131165539;
    public static final int flag_th = 2131165540;
    public static final int flag_tj = 2131165541;
    public static final int flag_tk = 2131165542;
    public static final int flag_tl = 2131165543;
    public static final int flag_tm = 2131165544;
    public static final int flag_tn = 2131165545;
    public static final int flag_to = 2131165546;
    public static final int flag_tr = 2131165547;
    public static final int flag_tt = 2131165548;
    public static final int flag_tv = 2131165549;
    public static final int flag_tw = 2131165550;
    public static final int flag_tz = 2131165551;
    public static final int flag_ua = 2131165552;
    public static final int flag_ug = 2131165553;
    public static final int flag_um = 2131165554;
    public static final int flag_us = 2131165555;
    public static final int flag_uy = 2131165556;
    public static final int flag_uz = 2131165557;
    public static final int flag_va = 2131165558;
    public static final int flag_vc = 2131165559;
    public static final int flag_ve = 2131165560;
    public static final int flag_vg = 2131165561;
    public static final int flag_vi = 2131165562;
    public static final int flag_vn = 2131165563;
    public static final int flag_vu = 2131165564;
    public static final int flag_wf = 2131165565;
    public static final int flag_ws = 2131165566;
    public static final int flag_xk = 2131165567;
    public static final int flag_ye = 2131165568;
    public static final int flag_yt = 2131165569;
    /**
     * flag_yu stays in sequence between flag_yt and flag_za. Without it, 2131165570 would be a
     * hole in the run.
     */
    public static final int flag_yu = 2131165570;
    public static final int flag_za = 2131165571;
    public static final int flag_zm = 2131165572;
    /**
     * This is the highest flag value: 2131165573 - 2131165320 = 253 steps, so 254 entries.
     */
    public static final int flag_zw = 2131165573;

    /**
     * ic_search lies outside the flag_ range; 41 numbers between 2131165573 and 2131165615 belong
     * to no field here. Any test that a value falls between flag_ac and flag_zw excludes it.
     */
    public static final int ic_search = 2131165615;

    /**
     * The notification_ and notify_ entries run one step apart, from 2131165630 to 2131165641.
     * That makes twelve names in alphabetical order, fourteen numbers above ic_search's
     * 2131165615.
     */
    public static final int notification_action_background = 2131165630;

    public static final int notification_bg = 2131165631;

    public static final int notification_bg_low = 2131165632;

    public static final int notification_bg_low_normal = 2131165633;

    public static final int notification_bg_low_pressed = 2131165634;

    public static final int notification_bg_normal = 2131165635;

    public static final int notification_bg_normal_pressed = 2131165636;

    public static final int notification_icon_background = 2131165637;

    public static final int notification_template_icon_bg = 2131165638;

    public static final int notification_template_icon_low_bg = 2131165639;

    public static final int notification_tile_bg = 2131165640;

    public static final int notify_panel_notification_icon_bg = 2131165641;

}
