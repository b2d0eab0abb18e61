/*
 * Maps lowercase car make names to drawable logo resources and loads the matching Drawable on
 * request. The table is filled once in the constructor, and a static accessor hands out one shared
 * instance. Callers pass a make string to getLogoForMake, which looks it up exactly as given and
 * inflates the resource through the stored Context.
 */
package com.quanemex.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.quanemex.R;

import java.util.HashMap;
import java.util.Map;

public class MakeIconMapping {

    /**
     * Shared instance, created lazily by getSharedInstance and kept for the life of the process.
     */
    private static MakeIconMapping makeIconMapping;

    private Context context;

    /**
     * Keys are lowercase make names that may contain spaces or hyphens, such as "alfa romeo" or
     * "rolls-royce"; values are R.drawable ids.
     */
    private Map<String, Integer> makeLogos;

    /**
     * Public as well, so callers can build their own copy with its own Context; each construction
     * rebuilds the whole table.
     */
    public MakeIconMapping(Context context) {
        this.context = context;
        initLogoMap();
    }

    /**
     * Only the Context from the first call is kept; a Context passed on any later call is ignored
     * once the instance exists.
     */
    public static MakeIconMapping getSharedInstance(Context context) {
        if (makeIconMapping == null) {
            makeIconMapping = new MakeIconMapping(context);
        }
        return makeIconMapping;
    }

    /**
     * A lookup must match a key character for character, so "Acura" or "Land Rover" finds nothing,
     * while "acura" and "land rover" do.
     */
    private void initLogoMap() {
        makeLogos = new HashMap<>();

        makeLogos.put("acura", R.drawable.acura);
        makeLogos.put("alfa romeo", R.drawable.alfaromeo);
        makeLogos.put("am general", R.drawable.am_general);
        makeLogos.put("aston martin", R.drawable.astonmartin);
        makeLogos.put("audi", R.drawable.audi);
        makeLogos.put("bentley", R.drawable.bentley);
        makeLogos.put("bmw", R.drawable.bmw);
        makeLogos.put("bugatti", R.drawable.bugatti);
        makeLogos.put("buick", R.drawable.buick);
        makeLogos.put("byton", R.drawable.byton);
        makeLogos.put("cadillac", R.drawable.cadillac);
        makeLogos.put("chevrolet", R.drawable.chevrolet);
        makeLogos.put("chrysler", R.drawable.chrysler);
        makeLogos.put("daewoo", R.drawable.daewoo);
        makeLogos.put("dodge", R.drawable.dodge);
        makeLogos.put("eagle", R.drawable.eagle);
        makeLogos.put("ferrari", R.drawable.ferrari);
        makeLogos.put("fiat", R.drawable.fiat);
        makeLogos.put("fisker", R.drawable.fisker);
        makeLogos.put("ford", R.drawable.ford);
        makeLogos.put("genesis", R.drawable.genesis);
        makeLogos.put("geo", R.drawable.geo);
        makeLogos.put("gmc", R.drawable.gmc);
        makeLogos.put("honda", R.drawable.honda);
        makeLogos.put("hummer", R.drawable.hummer);
        makeLogos.put("hyundai", R.drawable.hyundai);
        makeLogos.put("infiniti", R.drawable.infiniti);
        makeLogos.put("isuzu", R.drawable.isuzu);
        makeLogos.put("jaguar", R.drawable.jaguar);
        makeLogos.put("jeep", R.drawable.jeep);
        makeLogos.put("karma", R.drawable.karma);
        makeLogos.put("kia", R.drawable.kia);
        makeLogos.put("lamborghini", R.drawable.lamborghini);
        makeLogos.put("land rover", R.drawable.landrover);
        makeLogos.put("lexus", R.drawable.lexus);
        makeLogos.put("lincoln", R.drawable.lincoln);
        makeLogos.put("lotus", R.drawable.lotus);
        makeLogos.put("lucid", R.drawable.lucid);
        makeLogos.put("maserati", R.drawable.maserati);
        makeLogos.put("maybach", R.drawable.maybach);
        makeLogos.put("mazda", R.drawable.mazda);
        makeLogos.put("mclaren", R.drawable.mclaren);
        makeLogos.put("mercedes-benz", R.drawable.mercedesbenz);
        makeLogos.put("mercury", R.drawable.mercury);
        makeLogos.put("mini", R.drawable.mini);
        makeLogos.put("mitsubishi", R.drawable.mitsubishi);
        makeLogos.put("nissan", R.drawable.nissan);
        makeLogos.put("oldsmobile", R.drawable.oldsmobile);
        makeLogos.put("panoz", R.drawable.panoz);
        makeLogos.put("plymouth", R.drawable.plymouth);
        makeLogos.put("polestar", R.drawable.polestar);
        makeLogos.put("pontiac", R.drawable.pontiac);
        makeLogos.put("porsche", R.drawable.porsche);
        makeLogos.put("ram", R.drawable.ram);
        makeLogos.put("rivian", R.drawable.rivian);
        makeLogos.put("rolls-royce", R.drawable.rollsroyce);
        makeLogos.put("saab", R.drawable.saab);
        makeLogos.put("saturn", R.drawable.saturn);
        makeLogos.put("scion", R.drawable.scion);
        makeLogos.put("smart", R.drawable.smart);
        makeLogos.put("spyker", R.drawable.spyker);
        makeLogos.put("subaru", R.drawable.subaru);
        makeLogos.put("suzuki", R.drawable.suzuki);
        makeLogos.put("tesla", R.drawable.tesla);
        makeLogos.put("toyota", R.drawable.toyota);
        makeLogos.put("volkswagen", R.drawable.volkswagen);
        makeLogos.put("volvo", R.drawable.volvo);
    }

    /**
     * Returns null for an unknown make, including a null argument, since HashMap.get(null) simply
     * misses; a non-null id is turned into a Drawable through the stored Context.
     */
    public Drawable getLogoForMake(String make) {
        Integer make_resource = makeLogos.get(make);
        if (make_resource != null) {
            return context.getDrawable(make_resource);
        }
        return null;
    }
}
