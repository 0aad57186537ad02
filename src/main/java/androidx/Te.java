package androidx;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.List;

/**
 * The station data, read once from the radios.json file that ships beside this class; a is the
 * index of the current radio.
 */
public final class Te {
  public static int a;
  public static final Te b = new Gson().fromJson(
      new InputStreamReader(Te.class.getResourceAsStream("radios.json")), Te.class);

  public List<Radio> radios;
  public String polices;
  public String redirect;

  public static final class Radio {
    public String name;
    public String url_stream;
    public String url_stream_video;
    public String facebook;
    public String instagram;
    public String youtube;
    public String whatsapp;
  }
}
