/*
 * Robolectric tests that run MainActivity against a local CartService seeded with two shops,
 * pointing HttpRequest at it through the service.url property, then drive the cart with clicks and
 * dialogs. Replies arrive asynchronously, so every check after a request goes through until, which
 * pumps the main looper while real time passes. The service's shops list is shared state:
 * assertions read it to see what was saved, and tests remove entries to make the next request
 * fail.
 */
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.galrivan.NhapHangAZ.MainActivity;
import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.controller.order.OrderFragment;
import com.galrivan.NhapHangAZ.model.ProductModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Lenient JSON that Gson accepts with unquoted keys and single quotes. Shop A has Pen (price
     * 100, with a link) and Ink (quantity 2) and shows the check and package fees; Shop B has only
     * Cup.
     */
    private static final String CART = "[{OrderShopID:1,Name:'Shop A',wareHouseFrom:'Guangzhou',wareHouseTo:'Hanoi',shippingType:'Sea',"
            + "ListCheck:{IsShowFeeCheck:true,IsShowFeePacked:true},ListProduct:[{OrderShopID:1,OrderTempID:11,Name:'Pen',Quantity:1,"
            + "PriceVN:100,LinkProduct:'https://shop.example/pen'},{OrderShopID:1,OrderTempID:12,Name:'Ink',Quantity:2}]},"
            + "{OrderShopID:2,Name:'Shop B',ListProduct:[{OrderShopID:2,OrderTempID:21,Name:'Cup'}]}]";
    private CartService service;
    private FragmentManager fragments;
    private RecyclerView cart;

    @Before
    public void start() throws Exception {
        service = new CartService(new Gson().fromJson(CART, new TypeToken<List<ProductModel>>() {}.getType()));
        // Set before the activity is built, because onCreate fires the LoadCart request at once
        // and HttpRequest reads the property on every call.
        System.setProperty("service.url", service.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
        cart = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Two shop rows, with Shop B's first product bound, means the whole cart has loaded.
        until(() -> cart.getChildCount() == 2 && text(product(1, 0), R.id.name).equals("Cup"));
    }

    @After
    public void stop() {
        service.stop();
    }

    private static void until(BooleanSupplier done) {
        // Up to 300 rounds, each advancing the main looper 20 ms and sleeping 10 ms of real time
        // so Volley's threads can answer. That is about 3 seconds in all before the assertion
        // fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    private View shop(int index) {
        // Only rows currently laid out have a holder; a missing one throws.
        return cart.findViewHolderForAdapterPosition(index).itemView;
    }

    private View product(int shop, int index) {
        // Finds the product list inside a shop row, then the product row within it.
        return ((RecyclerView) shop(shop).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    private void send(String dialog, String text) {
        // Looks up the dialog by the tag it was shown with, once it has been added.
        until(() -> fragments.findFragmentByTag(dialog) != null);
        View view = fragments.findFragmentByTag(dialog).getView();
        ((EditText) view.findViewById(R.id.edit)).setText(text);
        click(view, R.id.btnOk);
    }

    @Test
    public void showsTheServiceCart() {
        assertEquals("Shop B", text(shop(1), R.id.name));
        ViewGroup wareHouse = shop(0).findViewById(R.id.wareHouse);
        // The third warehouse label is the shipping type, type 2 in WareHouseItem.
        assertEquals("Shipping: Sea", ((TextView) wareHouse.getChildAt(2)).getText().toString());
        assertEquals("Ink", text(product(0, 1), R.id.name));
        assertEquals("2", text(product(0, 1), R.id.quantity));
        assertEquals(View.VISIBLE, shop(0).findViewById(R.id.checkPackage).getVisibility());
        // Shop A sets no IsShowFeeFastDelivery, so the delivery option is expected hidden while
        // the package option shows.
        assertEquals(View.GONE, shop(0).findViewById(R.id.checkDelivery).getVisibility());
    }

    @Test
    public void cartTheServiceCannotLoadShowsItsMessage() {
        // With no shops, the service answers with a failure, which should surface as the reply's
        // Message in a toast.
        service.shops = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> "No cart for this user".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingTheHeaderPicksTheShop() {
        click(shop(0), R.id.ivBackground);
        until(() -> shop(0).findViewById(R.id.iv).getVisibility() == View.VISIBLE);
        // A picked header is expected to show iv and turn the name white.
        assertEquals(0xFFFFFFFF, ((TextView) shop(0).findViewById(R.id.name)).getCurrentTextColor());
    }

    @Test
    public void paidOptionsAreSavedThroughTheService() {
        click(shop(0), R.id.btnCheck);
        click(shop(0), R.id.btnPackage);
        until(() -> ((CheckBox) shop(0).findViewById(R.id.cbPackage)).isChecked() && service.shops.get(0).IsCheckProduct);
        assertTrue(service.shops.get(0).IsCheckPacked);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // Once Shop B is gone from the service, its save fails and its checkbox must stay
        // unchecked.
        service.shops.remove(1);
        click(shop(1), R.id.btnCheck);
        until(() -> "Shop not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((CheckBox) shop(1).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void shopNoteIsSavedThroughTheService() {
        click(shop(0), R.id.notes);
        send("NotesFragment", "Fragile");
        until(() -> text(shop(0), R.id.notes).equals("Fragile"));
        assertEquals("Fragile", service.shops.get(0).Note);
    }

    @Test
    public void productNoteIsSavedThroughTheService() {
        click(product(0, 1), R.id.notes);
        send("NotesFragment", "Blue");
        until(() -> text(product(0, 1), R.id.notes).equals("Blue"));
        assertEquals("Blue", service.shops.get(0).ListProduct.get(1).Brand);

        // Removing Ink from the service makes the next save fail. The row keeps Blue because the
        // note changes only on success.
        service.shops.get(0).ListProduct.remove(1);
        click(product(0, 1), R.id.notes);
        send("NotesFragment", "Red");
        until(() -> "Product not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Blue", text(product(0, 1), R.id.notes));
    }

    @Test
    public void quantityIsSavedThroughTheService() {
        click(product(0, 0), R.id.btnNext);
        // Validation runs before any request, so the toast is there at once without waiting.
        send("QtyFragment", "");
        assertEquals("Quantity must be 1 or more", ShadowToast.getTextOfLatestToast());
        send("QtyFragment", "3");
        until(() -> text(product(0, 0), R.id.quantity).equals("3"));
        assertEquals("100.0 x 3 = 300.0", text(product(0, 0), R.id.price));
    }

    private void delete(int answer) {
        click(product(0, 0), R.id.btnClose);
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
    }

    @Test
    public void deletingTheLastProductRemovesTheShop() {
        delete(BUTTON_NEGATIVE);
        // Gives a request time to happen after Cancel; none should, so the service keeps both
        // products.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, service.shops.get(0).ListProduct.size());
        delete(BUTTON_POSITIVE);
        until(() -> text(product(0, 0), R.id.name).equals("Ink"));
        delete(BUTTON_POSITIVE);
        // Removing the shop's last product is expected to drop the shop too, both in the list and
        // in the service.
        until(() -> cart.getAdapter().getItemCount() == 1 && service.shops.size() == 1);
    }

    @Test
    public void tappingAProductNameOpensItsPage() {
        click(product(0, 0), R.id.name);
        until(() -> fragments.findFragmentById(android.R.id.content) instanceof OrderFragment);
        WebView page = (WebView) fragments.findFragmentById(android.R.id.content).getView();
        // The page opened is the product's LinkProduct.
        assertEquals("https://shop.example/pen", shadowOf(page).getLastLoadedUrl());
    }
}
