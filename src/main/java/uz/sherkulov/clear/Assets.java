/*
 * Holds every shared texture region, font and sound as static fields and fills them in one call to
 * load, which must run before anything reads them, since all of them are null until then. load
 * opens the atlas for a resolution folder and looks up each region by name. It builds eight fonts
 * from one font file, scaled to a common on-screen size, and creates seven sounds. playSound plays
 * a sound only when Prefs.sound allows it, and the suz_ methods return display or share text in
 * the language chosen by Prefs.til.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
    /**
     * Owns the textures behind every AtlasRegion field below, so the regions are usable only while
     * this atlas is loaded.
     */
    public static TextureAtlas atlas;
    public static TextureRegion turtburchak;
    public static TextureAtlas.AtlasRegion back_off, back_on, logo, clear, nuqta;
    public static TextureAtlas.AtlasRegion bayroq_uz_on, bayroq_ru_on, bayroq_uk_on;
    public static TextureAtlas.AtlasRegion bayroq_uz_off, bayroq_ru_off, bayroq_uk_off,
            bayroq_uz_off2, bayroq_ru_off2, bayroq_uk_off2;
    public static TextureAtlas.AtlasRegion button_sound_k_on, button_sound_k_off,
            button_sound_t_on, button_sound_t_off, button_oy, button_quyosh, button_leader;

    public static TextureAtlas.AtlasRegion pause, tablo,
            button_play, button_restart, button_exit, button_restart_q,
            record_kuk, record_oq, button_rate, button_share;

    /**
     * All eight fonts come from the same .fnt file; the nechta and record fonts differ only in
     * colour, and the suffix picks a scale of 50, 40 or 30 units.
     */
    public static BitmapFont font_game_nechta, font_game_record,
            font_game_nechta2,font_game_record2,
            font_game_nechta3,font_game_record3,
            font_tablo_ochko, font_tablo_suz;

    public static Sound button, win, past, quy, loose, move, cant;

    /**
     * papka is appended to images/Textures to choose the atlas, so "_800" opens
     * images/Textures_800.atlas; fontRazmer picks fonts/Game_<fontRazmer>.fnt and divides every
     * font scale, so text draws at the same size whichever file was chosen.
     */
    public static void load(String papka, int fontRazmer) {
        atlas = new TextureAtlas(Gdx.files.internal("images/Textures" + papka + ".atlas"));

        // Linear filtering keeps regions smooth when they are drawn at a size other than their
        // pixel size, as when Katak draws turtburchak into a 1 by 1 unit square.
        for (Texture texture : atlas.getTextures()) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // findRegion returns null for a name that is not in the atlas, so a misspelt name here
        // shows up only later, as a null region at draw time.
        logo = Assets.atlas.findRegion("logo");
        clear = Assets.atlas.findRegion("clear");
        nuqta = Assets.atlas.findRegion("nuqta");
        button_rate = Assets.atlas.findRegion("button_rate");
        button_share = Assets.atlas.findRegion("button_share");
        // Field names and atlas names differ in places (record_kuk reads "reco", turtburchak reads
        // "turburchak"), so the lookup string must match the atlas file, not the field.
        record_kuk = Assets.atlas.findRegion("reco");
        bayroq_uz_on = Assets.atlas.findRegion("bayroq_uzb");
        bayroq_uz_off = Assets.atlas.findRegion("bayroq_uzb_off");
        bayroq_uz_off2 = Assets.atlas.findRegion("bayroq_uzb_off2");
        bayroq_uk_on = Assets.atlas.findRegion("bayroq_uk");
        bayroq_uk_off = Assets.atlas.findRegion("bayroq_uk_off");
        bayroq_uk_off2 = Assets.atlas.findRegion("bayroq_uk_off2");
        bayroq_ru_on = Assets.atlas.findRegion("bayroq_ru");
        bayroq_ru_off = Assets.atlas.findRegion("bayroq_ru_off");
        bayroq_ru_off2 = Assets.atlas.findRegion("bayroq_ru_off2");

        pause = Assets.atlas.findRegion("pause");

        turtburchak = Assets.atlas.findRegion("turburchak");

        button_play = Assets.atlas.findRegion("play_but");
        button_restart = Assets.atlas.findRegion("button_restart");
        tablo = Assets.atlas.findRegion("tablo");
        record_oq = Assets.atlas.findRegion("reco_oq");

        button_exit = Assets.atlas.findRegion("button_exit");
        button_restart_q = Assets.atlas.findRegion("button_restart_q");
        back_on = Assets.atlas.findRegion("back");
        back_off = Assets.atlas.findRegion("back_off");

        button_quyosh = Assets.atlas.findRegion("button_quyosh");
        button_oy = Assets.atlas.findRegion("button_oy");
        button_leader = Assets.atlas.findRegion("leader");

        button_sound_k_on = Assets.atlas.findRegion("sound_k_on");
        button_sound_k_off = Assets.atlas.findRegion("sound_k_off");
        button_sound_t_on = Assets.atlas.findRegion("sound_t_on");
        button_sound_t_off = Assets.atlas.findRegion("sound_t_off");

        // Each BitmapFont loads its own copy of the page texture, so the filter must be set on
        // every instance.
        font_game_nechta = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_game_nechta.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_game_nechta.setColor(152 / 255f, 217 / 255f, 92 / 255f, 1);
        // The scale is target size over loaded size: with fontRazmer 80, 50f / 80 gives 0.625, so
        // the size 80 file renders like a size 50 one; with fontRazmer 30 the scale is about 1.67.
        font_game_nechta.setScale(50f / fontRazmer);

        font_game_record = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_game_record.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_game_record.setColor(94 / 255f, 190 / 255f, 227 / 255f, 1);
        font_game_record.setScale(50f / fontRazmer);

        font_game_nechta2 = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_game_nechta2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_game_nechta2.setColor(152 / 255f, 217 / 255f, 92 / 255f, 1);
        // The 2 variants scale to 40 units and the 3 variants to 30, so on the _800 assets 40f /
        // 50 gives 0.8.
        font_game_nechta2.setScale(40f /  fontRazmer);

        font_game_record2 = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_game_record2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_game_record2.setColor(94 / 255f, 190 / 255f, 227 / 255f, 1);
        font_game_record2.setScale(40f /  fontRazmer);

        font_game_nechta3 = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_game_nechta3.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_game_nechta3.setColor(152 / 255f, 217 / 255f, 92 / 255f, 1);
        font_game_nechta3.setScale(30f /  fontRazmer);

        font_game_record3 = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_game_record3.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_game_record3.setColor(94 / 255f, 190 / 255f, 227 / 255f, 1);
        font_game_record3.setScale(30f /  fontRazmer);

        // Both tablo fonts are white; font_tablo_suz uses the 30 scale and font_tablo_ochko the 50
        // scale.
        font_tablo_suz = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_tablo_suz.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_tablo_suz.setColor(1, 1, 1, 1);
        font_tablo_suz.setScale(30f / fontRazmer);

        font_tablo_ochko = new BitmapFont(Gdx.files.internal("fonts/Game_" + fontRazmer + ".fnt"), false);
        font_tablo_ochko.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_tablo_ochko.setColor(1, 1, 1, 1);
        font_tablo_ochko.setScale(50f / fontRazmer);


        // The sound files mix wav, ogg and mp3 formats, and the loose field reads lose.ogg.
        button = Gdx.audio.newSound(Gdx.files.internal("musics/button.wav"));
        quy = Gdx.audio.newSound(Gdx.files.internal("musics/quy.wav"));
        cant = Gdx.audio.newSound(Gdx.files.internal("musics/cant.ogg"));
        past = Gdx.audio.newSound(Gdx.files.internal("musics/past.ogg"));
        win = Gdx.audio.newSound(Gdx.files.internal("musics/win.ogg"));
        loose = Gdx.audio.newSound(Gdx.files.internal("musics/lose.ogg"));
        move = Gdx.audio.newSound(Gdx.files.internal("musics/move.mp3"));

    }

    /**
     * Plays at full volume only when Prefs.sound is true and otherwise does nothing; s must not be
     * null, which holds only after load has run.
     */
    public static void playSound(Sound s) {
        if (Prefs.sound) {
            s.play(1.0f);
        }
    }

    /**
     * Each suz_ method maps Prefs.til 1, 2 and 3 to Uzbek, English and Russian text, and returns
     * the empty string for any other value.
     */
    public static String suz_oddiy() {
        String s = "";
        if (Prefs.til == 1) {
            s = "Yurishga yo'l qolmadi";
        } else if (Prefs.til == 2) {
            s = "No Moves Left";
        } else if (Prefs.til == 3) {            // Русский
            s = "Нет больше ходов";
        }
        return s;
    }

    public static String suz_record() {
        String s = "";
        if (Prefs.til == 1) {
            s = "Yangi Rekord";
        } else if (Prefs.til == 2) {
            s = "New High Score";
        } else if (Prefs.til == 3) {            // Русский
            s = "Новый Рекорд";
        }
        return s;
    }

    public static String suz_share() {
        String s = "";
        if (Prefs.til == 1) {
            s = "Sizga 10x10 Clear o'yinini tavsiya etaman \n https://play.google.com/store/apps/details?id=com.example.clear";
        } else if (Prefs.til == 2) {
            s = "I recomend to play 10x10 Clear game \n https://play.google.com/store/apps/details?id=com.example.clear";
        } else if (Prefs.til == 3) {            // Русский
            s = "Рекомендую игру 10x10 Clear \n https://play.google.com/store/apps/details?id=com.example.clear";
        }
        return s;
    }

    public static String suz_share_record() {
        String s = "";

        if (Prefs.til == 1) {
            s = "Men #10x10 Clear o'yinida " + Prefs.record + " rekord o'rnatdim.\nMendan o'taolasizmi?\n https://play.google.com/store/apps/details?id=com.example.clear";
        } else if (Prefs.til == 2) {
            s = "I scored " + Prefs.record + " points on #10x10 Clear.\nCan you beat me?\nhttps://play.google.com/store/apps/details?id=com.example.clear";
        } else if (Prefs.til == 3) {            // Русский
            s = "Я набрал " + Prefs.record + " в #10x10 Clear.\n https://play.google.com/store/apps/details?id=com.example.clear";
        }
        return s;
    }
}
