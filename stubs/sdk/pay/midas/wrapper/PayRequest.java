/*
 * Stand-in for the Midas billing wrapper's bill (a billing service, not rebuilt): the fields the
 * app fills.
 */
package pay.midas.wrapper;

public class PayRequest {
    public String offerId = "";
    public String openId = "";
    public String openKey = "";
    public String sessionType = "";
    public String sessionId = "";
    public String pf = "";
    public String pfKey = "";
    public int orderType;
    public String prepayId = "";
}
