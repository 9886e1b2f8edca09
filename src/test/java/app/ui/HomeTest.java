package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.FrameLayout;

import com.lanvirex.fy.main.DataBinderMapperImpl;
import com.lanvirex.fy.main.R;
import com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.UiOptionEvent;
import testsupport.AppScreens;
import ui.UiOptionState;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeScreenShowsTheDefaultLanguagesOfItsHiltBuiltViewModel() {
        HomeFragment home = AppScreens.home();
        HomeVM vm = home.getViewModel();
        assertSame(vm, new androidx.lifecycle.ViewModelProvider(home).get(HomeVM.class));
        assertEquals("自动检测", home.getBinding().appBar.appBar.fromText.getText().toString());
        assertEquals("中文", home.getBinding().appBar.appBar.toText.getText().toString());
        UiOptionEvent first = (UiOptionEvent) vm.uiOptionEvent.getValue();
        assertEquals(UiOptionState.NORMAL, first.previous);
        assertEquals(UiOptionState.NORMAL, first.current);
        assertEquals(View.INVISIBLE, home.getBinding().appBar.rv.getVisibility());
    }

    @Test
    public void mapperBindsOnlyItsOwnTaggedLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.home_fragment));
        view.setTag("layout/trans_his_item_pic_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.home_fragment));
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
        assertEquals(R.layout.trans_his_item_pic, mapper.getLayoutId("layout/trans_his_item_pic_0"));
    }
}
