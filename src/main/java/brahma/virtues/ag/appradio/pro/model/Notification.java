package brahma.virtues.ag.appradio.pro.model;

import java.io.Serializable;

/**
 * A notification to show: image and link may be null.
 */
public class Notification implements Serializable {
  public String title;
  public String description;
  public String image;
  public String link;
}
