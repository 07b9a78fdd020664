package ir.velvalor.varan.homePage;

/**
 * A home grid card: a drawable id and its title.
 */
public class HomeItem {
    private int imageRes;
    private String title;

    public HomeItem(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }
}
