/*
 * Robolectric tests that the maps model Parcelables survive a write and read through a real
 * Parcel. They also test that the delegate wrappers answer equals and hashCode by binder calls.
 * copy writes an object, rewinds the parcel and reads it back with the given creator, so each
 * assertion compares a rebuilt copy with the values it was built from. The Service binder records
 * each transaction code and replies with a chosen int, or throws.
 */
package app.maps.model;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.os.*;

import delegates.*;
import errors.RemoteCallException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest
{
    private static <T> T copy(Parcelable p, Parcelable.Creator<T> creator)
    {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinding is needed because the position sits at the end after writing, where the
        // creator would find nothing to read.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    private static ArrayList list(Object... items)
    {
        return new ArrayList<>(List.of(items));
    }

    @Test
    public void polylineComesBackWithSpansRewritten()
    {
        StyleSpan span = new StyleSpan(new StrokeStyle(5, 1, 2, false, null), 3);
        // A null end cap comes back as a SimpleCap of type 0.
        PolylineOptions o = copy(new PolylineOptions(list(new Point(1, 2)), 12, 3, 4, true, true, true, new SimpleCap(2), null, 1, list(new Point(5, 6)), list(span)), PolylineOptions.CREATOR);
        assertEquals(list(new Point(1, 2)), o.points);
        assertEquals(list(new Point(5, 6)), o.pattern);
        assertTrue(o.strokeWidth == 12 && o.strokeColor == 3 && o.zIndex == 4 && o.visible && o.geodesic && o.clickable && o.jointType == 1);
        assertEquals(2, ((SimpleCap) o.startCap).type);
        assertEquals(0, ((SimpleCap) o.endCap).type);
        // Each span's style comes back with the polyline's width 12 and visible set, keeping its
        // own colour 1 and fill 2. The original span keeps width 5 and stays not visible.
        StyleSpan back = (StyleSpan) o.styleSpans.get(0);
        assertTrue(back.style.width == 12 && back.style.visible && back.style.color == 1 && back.style.fillColor == 2 && back.length == 3);
        assertTrue(span.style.width == 5 && !span.style.visible);
    }

    @Test
    public void polygonLeavesOutNullHoles()
    {
        PolygonOptions o = copy(new PolygonOptions(list(new Point(1, 2)), list(list(new Point(3, 4))), 2, 3, 4, 5, false, true, true, 6, list(new Point(7, 8))), PolygonOptions.CREATOR);
        assertEquals(list(new Point(1, 2)), o.points);
        assertEquals(list(list(new Point(3, 4))), o.holes);
        assertEquals(list(new Point(7, 8)), o.styles);
        assertTrue(o.strokeWidth == 2 && o.strokeColor == 3 && o.fillColor == 4 && o.zIndex == 5 && !o.visible && o.geodesic && o.clickable && o.sortKey == 6);
        // Null holes and styles are left out of the parcel and read back as null.
        o = copy(new PolygonOptions(list(), null, 2, 3, 4, 5, false, true, true, 6, null), PolygonOptions.CREATOR);
        assertNull(o.holes);
        assertNull(o.styles);
    }

    @Test
    public void strokeStyleAndSpanComeBack()
    {
        Binder texture = new Binder();
        // The texture binder comes back as the same object through the descriptor's remote object,
        // both inside a span and on its own.
        StyleSpan span = copy(new StyleSpan(new StrokeStyle(5, 1, 2, true, new BitmapDescriptorParcel(texture)), 2.5), StyleSpan.CREATOR);
        assertEquals(2.5, span.length, 0);
        assertTrue(span.style.width == 5 && span.style.color == 1 && span.style.fillColor == 2 && span.style.visible);
        assertSame(texture, span.style.texture.descriptor.remoteObject.asBinder());
        StrokeStyle style = copy(span.style, StrokeStyle.CREATOR);
        assertSame(texture, style.texture.descriptor.remoteObject.asBinder());
        Binder local = new Binder();
        // When the IObjectWrapper interface is local to the binder, that interface is used
        // directly rather than a proxy.
        IInterface own = () -> local;
        local.attachInterface(own, "com.google.android.gms.dynamic.IObjectWrapper");
        assertSame(own, new BitmapDescriptorParcel(local).descriptor.remoteObject);
        // A span length of 0 is rejected.
        assertEquals("A style must be applied to some segments on a polyline.", assertThrows(IllegalArgumentException.class, () -> new StyleSpan(style, 0)).getMessage());
    }

    @Test
    public void tilesComeBack()
    {
        TileData tile = copy(new TileData(new byte[] {1, 2}, 3, 4), TileData.CREATOR);
        assertArrayEquals(new byte[] {1, 2}, tile.pixels);
        assertTrue(tile.width == 3 && tile.height == 4);
        // Null pixels read back as null.
        assertNull(copy(new TileData(null, 3, 4), TileData.CREATOR).pixels);
        Binder provider = new Binder();
        TileOverlayOptions o = copy(new TileOverlayOptions(provider, false, 2, false, 0.5f), TileOverlayOptions.CREATOR);
        // The provider binder comes back wrapped in a TileProviderDelegateProxy on the same
        // binder.
        assertTrue(o.tileProvider instanceof TileProviderDelegateProxy && o.tileProvider.asBinder() == provider);
        assertTrue(!o.visible && o.zIndex == 2 && !o.fadeIn && o.transparency == 0.5f);
        // Default options carry no provider, which reads back as null.
        assertNull(copy(new TileOverlayOptions(), TileOverlayOptions.CREATOR).tileProvider);
    }

    /**
     * Records the last transaction code and replies with answer, or throws RemoteException when
     * answer is negative.
     */
    static class Service extends Binder
    {
        int answer;
        int code;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            this.code = code;
            if (answer < 0) {
                throw new RemoteException();
            }
            // The no-exception header is written first so that the reply is read as a success
            // before the int.
            reply.writeNoException();
            reply.writeInt(answer);
            return true;
        }
    }

    @Test
    public void wrappersAskTheService()
    {
        Service s = new Service();
        // Each row holds a wrapper on the recording service, a wrapper on a bare Binder, and the
        // transaction code that equals uses; hashCode uses the next code.
        Object[][] cases = {
            {new CircleWrapper(new CircleDelegateProxy(s)), new CircleWrapper(new CircleDelegateProxy(new Binder())), 19},
            {new OverlayWrapper(new OverlayDelegateProxy(s)), new OverlayWrapper(new OverlayDelegateProxy(new Binder())), 8},
            {new ShapeWrapper(new ShapeDelegateProxy(s)), new ShapeWrapper(new ShapeDelegateProxy(new Binder())), 15}};
        for (Object[] c : cases) {
            // equals returns the service's reply, so a reply of 0 gives false and a reply of 7
            // gives true.
            s.answer = 0;
            assertFalse(c[0].equals(c[1]));
            assertEquals(c[2], s.code);
            s.answer = 7;
            assertTrue(c[0].equals(c[1]));
            assertEquals(7, c[0].hashCode());
            assertEquals((int) c[2] + 1, s.code);
            s.code = 0;
            // Comparing with a non-wrapper returns false without any transaction, so code stays 0.
            assertFalse(c[0].equals("x"));
            assertEquals(0, s.code);
            s.answer = -1;
            // A failing transaction surfaces as RemoteCallException, with the RemoteException as
            // its cause.
            assertTrue(assertThrows(RemoteCallException.class, c[0]::hashCode).getCause() instanceof RemoteException);
        }
    }
}
