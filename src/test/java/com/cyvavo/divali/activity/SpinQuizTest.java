/*
 * Tests the spinning wheel and the colour quiz, where results depend on timed animation. The tests
 * advance Robolectric's main-looper clock with wait instead of sleeping. For the wheel, the
 * expected prize is read back from the wheel's final rotation. Credits are counted through the
 * credit-history call.
 */
package com.cyvavo.divali.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cyvavo.divali.AppTest;
import com.cyvavo.divali.Application;
import com.cyvavo.divali.MainActivity;
import com.cyvavo.divali.R;
import com.cyvavo.divali.library.LuckyWheelView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SpinQuizTest extends AppTest {

    /**
     * idleFor advances the main looper's clock and runs every delayed task that falls due, so
     * animations finish instantly in test time.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Counts this user's entries in the credit history. Each credit adds one entry.
     */
    private int credits() throws Exception {
        return post("tagpoint_history", "{" + user() + "}").getJSONArray("data").length();
    }

    @Test
    public void aSpinCreditsThePrizeOfTheSliceUnderThePointer() throws Exception {
        startApp();
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        LuckyWheelView wheel = spin.findViewById(R.id.luckyWheel);

        click(spin.findViewById(R.id.play));
        // Five seconds of looper time cover the spin and the dialog that follows it.
        wait(5);

        final String prize = underPointer(spin, wheel);
        assertEquals(prize + " Points", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtPoint)).getText().toString());
        await(() -> Application.preferences.getNetBalance().equals(prize));
        // A prize of 0 must leave no credit behind, and any other prize exactly one.
        assertEquals(prize.equals("0") ? 0 : 1, credits());

        // The play button's slice is random; slice 1 (100) and slice 0 (5) differ, so an index off by one shows.
        wheel.startLuckyWheelWithTargetIndex(1);
        wait(5);
        assertEquals(underPointer(spin, wheel) + " Points", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtPoint)).getText().toString());
    }

    private static String underPointer(SpinActivity spin, LuckyWheelView wheel) {
        // The rotation is negated and folded into the range 0 to 360. For example, a rotation of
        // 370 gives -10 + 360 = 350, and a rotation of -370 gives 10. Dividing by the slice angle
        // then gives the index: with 8 slices of 45 degrees, an angle of 100 gives slice 2.
        // Because the result is always below 360, the index stays below size.
        float turned = (-wheel.getRotation() % 360 + 360) % 360;
        return spin.data.get((int) (turned / (360f / spin.data.size()))).text;
    }

    @Test
    public void noSpinPastTheDailyLimit() throws Exception {
        startApp();
        // Sets the spin count for the day equal to the limit, so the next press must be refused.
        Application.preferences.setSpin(Application.preferences.getspinLimit());
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();

        click(spin.findViewById(R.id.play));

        assertEquals("Your today task finish.", dialogText());
        // The refused press must not start the wheel, so its rotation stays exactly 0.
        assertEquals(0f, spin.findViewById(R.id.luckyWheel).getRotation(), 0f);
    }

    @Test
    public void aRightAnswerCreditsTheQuizAndAWrongOneDoesNot() throws Exception {
        final MainActivity main = startApp();
        ColorQuizActivity.mainActivity = main;
        ColorQuizActivity quiz = Robolectric.buildActivity(ColorQuizActivity.class).setup().get();

        // Picks a tile that is surely wrong: Blue when the answer is Red, and Red otherwise.
        click(quiz.findViewById(tile(quiz.strRightAns.equals("Red") ? "Blue" : "Red")));
        // Fifteen seconds of queued work run before the choose button is pressed.
        wait(15);
        click(quiz.chooseBtn);
        assertEquals("Your Ans is Wrong : ", quiz.txtRightAns.getText().toString());
        wait(5);

        click(quiz.findViewById(tile(quiz.strRightAns)));
        wait(15);
        click(quiz.chooseBtn);
        assertEquals("Your Ans is : Right ", quiz.txtRightAns.getText().toString());
        // Only the right answer credits the quiz, so one credit and the quiz flag 1 are expected.
        await(() -> ((TextView) main.findViewById(R.id.txtPoint)).getText().toString().equals("2"));
        assertEquals("1", Application.preferences.getQuiz());
        assertEquals(1, credits());
    }

    /**
     * Looks up the id named btn plus the colour. getIdentifier returns 0 when no such id exists.
     */
    private int tile(String colour) {
        return app.getResources().getIdentifier("btn" + colour, "id", app.getPackageName());
    }
}
