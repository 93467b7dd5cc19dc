/*
 * Exercises the B6game1 Swing game without showing a window, by firing its buttons with doClick,
 * sending made-up mouse and key events to its text fields, and then reading the static fields of
 * B6game1 that hold the boxes, colours, score, counters and current entry. setUp builds a new
 * B6game1 before every test. Helpers chain the usual steps so a test can lay out a known entry,
 * pick a right or wrong choice and check it: jump and jumpFour lay out the entry, blank finds the
 * gap, and choice picks an answer. Expected entry numbers, forms and colours come from the shipped
 * data files, so changing those files can break these tests.
 */
package Game6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the game headless through its own buttons and boxes, on the shipped data files.
 */
public class B6game1Test
   {
   /**
    * MINT and PINK are the blank backgrounds expected after a right and a wrong check; the other
    * colours are read from B6game1's own fields.
    */
   static final Color MINT = new Color(0, 255, 0), PINK = new Color(255, 182, 193);
   /**
    * Text area content expected at start, after Reset, and after any action that should leave the
    * game untouched.
    */
   static final String WELCOME = "Yá'át'ééh!  Please click on Play to begin.";

   /**
    * Also serves as the root container that icons searches for logo labels.
    */
   B6game1 game;

   @Before
   public void setUp()
      {
      game = new B6game1();
      }

   /**
    * The fourteen sentence boxes in display order, so index i holds box i+1; blank and shown both
    * rely on this order.
    */
   static JTextField[] fields()
      {
      return new JTextField[] {B6game1.field1, B6game1.field2, B6game1.field3, B6game1.field4,
            B6game1.field5, B6game1.field6, B6game1.field7, B6game1.field8, B6game1.field9,
            B6game1.field10, B6game1.field11, B6game1.field12, B6game1.field13, B6game1.field14};
      }

   /**
    * The seven choice boxes; Four Choices fills only the first four, and visibleboxes tells how
    * many are in use.
    */
   static JTextField[] choices()
      {
      return new JTextField[] {B6game1.pairfield1, B6game1.pairfield2, B6game1.pairfield3,
            B6game1.pairfield4, B6game1.pairfield5, B6game1.pairfield6, B6game1.pairfield7};
      }

   /**
    * Delivers a MOUSE_CLICKED event with click count 1 straight to the component's listeners.
    * Unlike doClick, this works on text fields and labels, which is how picks and the logo are
    * driven.
    */
   static void click(Component c)
      {
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
      }

   /**
    * Presses mode until its label reads "Jump to:", so this works from any of the three modes in
    * the cycle that Job 7 checks, then types the term and presses Play.
    */
   static void jump(String term)
      {
      while (!B6game1.mode.getText().equals("Jump to:")) B6game1.mode.doClick();
      B6game1.search.setText(term);
      B6game1.play.doClick();
      }

   /** Lays out a known entry with four choices: Jump to it, switch to Four Choices, Nááná. */
   static void jumpFour(String term)
      {
      // After the jump, one mode click moves on from Jump to: to Four Choices, and Nááná redraws
      // the same entry with that mode's four choices.
      jump(term);
      B6game1.mode.doClick();
      B6game1.tryagain.doClick();
      }

   static JTextField blank()
      {
      // fieldmarker counts from one, so one is taken off to index fields(); for V-626.1,
      // fieldmarker 4 gives field4.
      return fields()[B6game1.fieldmarker-1];
      }

   static JTextField choice(boolean right)
      {
      // Only the first visibleboxes choices are searched, and the first match wins; null comes
      // back if no visible choice fits.
      for (int i = 0; i < B6game1.visibleboxes; i++)
         {
         // With right true this finds a choice listed in correctset; with right false it finds one
         // that is not.
         if (B6game1.correctset.contains(choices()[i].getText()) == right) return choices()[i];
         }
      return null;
      }

   static List<String> shown()
      {
      // Keeps the empty boxes too, so whole-sentence comparisons and counts of the " " blank
      // marker line up with box positions.
      List<String> out = new ArrayList<>();
      for (JTextField f : fields()) out.add(f.getText());
      return out;
      }

   static List<JLabel> icons(Container c, List<JLabel> found)
      {
      // Walks the component tree depth first and keeps each JLabel that has an icon; a JLabel is
      // itself a Container, so it is walked as well. Tree order decides which label is get(0) in
      // Job 10.
      for (Component k : c.getComponents())
         {
         if (k instanceof JLabel && ((JLabel) k).getIcon() != null) found.add((JLabel) k);
         if (k instanceof Container) icons((Container) k, found);
         }
      return found;
      }

   /** The forms in one slot of every form-file line of one mode, as generateForms collects them. */
   static Set<String> slot(String mode, int index)
      {
      Set<String> out = new HashSet<>();
      for (String line : B6game1.verbdata2)
         {
         if (line.endsWith(mode+" mode."))
            {
            // Only the first ð in the piece becomes a space, and "X" pieces are dropped, matching
            // the assertion that generateForms never yields "X".
            String form = line.split("_")[index].replaceFirst("ð", " ");
            if (!form.equals("X")) out.add(form);
            }
         }
      return out;
      }

   // Job 1
   @Test
   public void startShowsGreetingLogosBoxesAndButtons()
      {
      assertEquals(WELCOME, B6game1.textarea1.getText());
      // Exactly two labels must carry icons, and a width above zero shows each image was loaded.
      List<JLabel> logos = icons(game, new ArrayList<>());
      assertEquals(2, logos.size());
      for (JLabel l : logos) assertTrue(l.getIcon().getIconWidth() > 0);
      assertEquals(14, fields().length);
      for (JTextField f : fields()) assertEquals("", f.getText());
      assertEquals("Four Choices", B6game1.mode.getText());
      assertEquals("Play", B6game1.play.getText());
      assertEquals("Reset", B6game1.reset.getText());
      assertEquals("Running score", B6game1.scorelabel.getText());
      assertEquals("Check results", B6game1.checkresults.getText());
      assertEquals("Show answers", B6game1.showanswers.getText());
      // The label is trimmed, so padding spaces around it do not matter.
      assertEquals("Nááná?", B6game1.tryagain.getText().trim());
      assertFalse(B6game1.search.isVisible());
      }

   // Job 2
   @Test
   public void playLaysOutRandomEntryWithFourChoicesAndNoRecentRepeat()
      {
      Set<String> seen = new HashSet<>();
      // Ten Plays in a row must all give different entry numbers, so recently shown entries are
      // kept out of the draw.
      for (int n = 0; n < 10; n++)
         {
         B6game1.play.doClick();
         assertTrue(seen.add(B6game1.verbnum));
         String text = B6game1.textarea1.getText();
         assertTrue(text.startsWith(B6game1.verbnum+" Please click on best verb form"));
         assertTrue(text.endsWith("English: "+B6game1.english));
         // Exactly one box holds " ", the marker for the gap to fill.
         assertEquals(1, shown().stream().filter(s -> s.equals(" ")).count());
         Set<String> four = new HashSet<>();
         // The four visible choices must be distinct and include the first correct form, while
         // boxes 5 to 7 stay empty.
         for (int i = 0; i < 4; i++) four.add(choices()[i].getText());
         assertEquals(4, four.size());
         assertTrue(four.contains(B6game1.correctset.get(0)));
         for (int i = 4; i < 7; i++) assertEquals("", choices()[i].getText());
         }
      }

   // Job 3
   @Test
   public void pickWritesIntoBlankAndMovesHighlight()
      {
      jumpFour("V-626.1");
      List<JTextField> wrong = new ArrayList<>();
      // The answer for V-626.1 is "yicha", so the other choices are all wrong picks.
      for (int i = 0; i < 4; i++) if (!choices()[i].getText().equals("yicha")) wrong.add(choices()[i]);
      JTextField first = wrong.get(0), second = wrong.get(1);
      // A pick copies its text into the blank and marks both the blank and the picked box citron.
      click(first);
      assertEquals(first.getText(), blank().getText());
      assertEquals(B6game1.citron, blank().getBackground());
      assertEquals(B6game1.citron, first.getBackground());
      // A second pick replaces the blank text and moves the highlight, returning the first box to
      // cream.
      click(second);
      assertEquals(second.getText(), blank().getText());
      assertEquals(B6game1.cream, first.getBackground());
      assertEquals(B6game1.citron, second.getBackground());
      // Once checked, the entry is closed and later clicks change neither the blank nor the
      // highlights.
      B6game1.checkresults.doClick();
      click(first);
      assertEquals(second.getText(), blank().getText());
      assertEquals(B6game1.cream, first.getBackground());
      }

   // Job 4
   @Test
   public void checkScoresRightAnswerOnceAndShowsWrittenTokens()
      {
      // A pick before any Play leaves nothing to check.
      click(B6game1.pairfield1);
      // With nothing laid out, Check leaves the greeting and the wrong count at zero; the delta
      // form of assertEquals compares the counter as floating point.
      B6game1.checkresults.doClick();
      assertEquals(WELCOME, B6game1.textarea1.getText());
      assertEquals(0, B6game1.incorrect, 0);
      jumpFour("V-101.1");
      click(choice(true));
      B6game1.checkresults.doClick();
      // A right answer on the first try scores 25, and the sentence is rewritten with the capital
      // on Jáan and a full stop after the final form.
      assertEquals("25", B6game1.scorebox.getText());
      assertEquals("V-101.1 T'áá 'íiyisíí yá'át'ééh! You get 25 points.", B6game1.textarea1.getText());
      assertEquals("Jáan", B6game1.field3.getText());
      assertEquals("yidl\u00e1\u0328\u00e1\u0328'.", B6game1.field5.getText());
      assertEquals(MINT, B6game1.field4.getBackground());
      // A second Check on the same answer must not add another 25.
      B6game1.checkresults.doClick();
      assertEquals("25", B6game1.scorebox.getText());

      B6game1.play.doClick();
      // A wrong pick turns the blank pink with border b2 and prints "Good try!", and the score
      // stays at 25.
      click(choice(false));
      B6game1.checkresults.doClick();
      assertEquals(PINK, blank().getBackground());
      assertEquals(B6game1.b2, blank().getBorder());
      assertTrue(B6game1.textarea1.getText().startsWith(B6game1.verbnum+" Good try! "));
      assertEquals("25", B6game1.scorebox.getText());
      }

   // Job 5, with markBlank both ways
   @Test
   public void showAnswersTogglesCorrectChoicesAndBlank()
      {
      jumpFour("V-626.1");
      JTextField wrong = choice(false), right = choice(true);
      click(wrong);
      B6game1.checkresults.doClick();
      // The first press paints the right choice and the blank sky blue and shows the answer with
      // "!".
      B6game1.showanswers.doClick();
      assertEquals(B6game1.sky, right.getBackground());
      assertEquals("yicha!", blank().getText());
      assertEquals(B6game1.sky, blank().getBackground());
      // The second press puts back the cream choice, the wrong pick's text and the pink blank.
      B6game1.showanswers.doClick();
      assertEquals(B6game1.cream, right.getBackground());
      assertEquals(wrong.getText(), blank().getText());
      assertEquals(PINK, blank().getBackground());
      }

   // Job 6
   @Test
   public void naanaRedrawsSameSentenceAndLowersLaterScores()
      {
      // Nááná before any Play changes nothing.
      B6game1.tryagain.doClick();
      assertEquals(WELCOME, B6game1.textarea1.getText());
      jumpFour("V-103.1");
      List<String> sentence = shown();
      click(choice(false));
      B6game1.checkresults.doClick();
      B6game1.showanswers.doClick();
      // Nááná redraws the same sentence and clears the choice highlights, even after Show answers.
      B6game1.tryagain.doClick();
      assertEquals(sentence, shown());
      assertEquals(B6game1.cream, choices()[0].getBackground());
      // The old pick is gone: a check with the blank empty does nothing.
      String text = B6game1.textarea1.getText();
      B6game1.checkresults.doClick();
      assertEquals(text, B6game1.textarea1.getText());
      // Still 1 from the wrong check above, since the empty check added nothing.
      assertEquals(1, B6game1.incorrect, 0);
      click(choice(true));
      B6game1.checkresults.doClick();
      // A right answer after one wrong try on the same entry gives 5 rather than 25.
      assertEquals("5", B6game1.scorebox.getText());
      // A further round on that entry gives 0 points, so the score stays at 5.
      B6game1.tryagain.doClick();
      click(choice(true));
      B6game1.checkresults.doClick();
      assertEquals("5", B6game1.scorebox.getText());
      assertTrue(B6game1.textarea1.getText().endsWith("You get 0 points."));
      }

   // Job 7
   @Test
   public void modeCyclesFourMoreJumpAndBack()
      {
      // With the search box empty, the switch to Jump to: is expected to fill in "626.1" and print
      // the search prompt.
      B6game1.search.setText("");
      B6game1.mode.doClick();
      assertEquals("More choices", B6game1.mode.getText());
      B6game1.play.doClick();
      // More choices fills all seven boxes.
      for (JTextField c : choices()) assertNotEquals("", c.getText());
      B6game1.mode.doClick();
      assertEquals("Jump to:", B6game1.mode.getText());
      assertTrue(B6game1.search.isVisible());
      assertEquals("626.1", B6game1.search.getText());
      assertTrue(B6game1.textarea1.getText().startsWith("Please enter a search term"));
      B6game1.mode.doClick();
      assertEquals("Four Choices", B6game1.mode.getText());
      assertFalse(B6game1.search.isVisible());
      }

   // Job 8
   @Test
   public void jumpFindsMatchesInTurnAndFallsBackWhenNotFound()
      {
      // "town" first finds V-104.1, and pressing Play again with the same term moves on to the
      // next match, V-109.1.
      jump("town");
      assertEquals("V-104.1", B6game1.verbnum);
      B6game1.play.doClick();
      assertEquals("V-109.1", B6game1.verbnum);
      // The lowercase term "jáan" finds V-101.1, and the two-word term "dah diiyá" finds V-104.1.
      jump("jáan");
      assertEquals("V-101.1", B6game1.verbnum);
      jump("dah diiyá");
      assertEquals("V-104.1", B6game1.verbnum);
      // Play with an empty term stays on V-104.1 and redraws it with the blank in field5.
      B6game1.search.setText("");
      B6game1.play.doClick();
      assertEquals("V-104.1", B6game1.verbnum);
      assertEquals(" ", B6game1.field5.getText());

      // An unknown term is reported inside the search box, and the game falls back to V-626.1.
      jump("zzz");
      assertEquals("zzz not found", B6game1.search.getText());
      assertEquals("V-626.1", B6game1.verbnum);
      assertEquals("'ashkii", B6game1.field3.getText());
      // The next Play after the fallback leaves Jump to: for Four Choices and hides the search
      // box.
      B6game1.play.doClick();
      assertEquals("Four Choices", B6game1.mode.getText());
      assertFalse(B6game1.search.isVisible());
      assertEquals(4, B6game1.visibleboxes);
      assertTrue(B6game1.textarea1.getText().startsWith(B6game1.verbnum+" Please click"));
      }

   // Job 9
   @Test
   public void resetClearsBoxesScoreAndCounters()
      {
      jump("V-626.1");
      click(choice(true));
      B6game1.checkresults.doClick();
      // Reset restores the greeting, empties all boxes and the score, zeroes the counters and
      // returns to Four Choices.
      B6game1.reset.doClick();
      assertEquals(WELCOME, B6game1.textarea1.getText());
      for (String s : shown()) assertEquals("", s);
      for (JTextField c : choices()) assertEquals("", c.getText());
      assertEquals("", B6game1.scorebox.getText());
      assertEquals(0, B6game1.totalscore);
      assertEquals(0, B6game1.correctans, 0);
      assertEquals("Four Choices", B6game1.mode.getText());
      assertFalse(B6game1.search.isVisible());
      // A pick left unchecked is gone after Reset.
      B6game1.play.doClick();
      click(choice(true));
      // The right pick was never checked, so after Reset the Check finds nothing and the wrong
      // count stays 0.
      B6game1.reset.doClick();
      B6game1.checkresults.doClick();
      assertEquals(WELCOME, B6game1.textarea1.getText());
      assertEquals(0, B6game1.incorrect, 0);
      }

   // Job 10
   @Test
   public void clickingLeftLogoPlays()
      {
      // The first icon label met in tree order is the left logo, and clicking it acts like Play.
      click(icons(game, new ArrayList<>()).get(0));
      assertTrue(B6game1.textarea1.getText().startsWith(B6game1.verbnum+" Please click"));
      assertNotEquals("", B6game1.pairfield1.getText());
      }

   // Job 11
   @Test
   public void searchBoxTypesNavajoLetters()
      {
      JTextField box = B6game1.search;
      // The test uses the first key listener on the search box as the one that handles Navajo
      // letters.
      KeyListener keys = box.getKeyListeners()[0];
      // These are the AWT key codes for 1 to 9, 0, minus, equals, L and N, each paired with the
      // letter at the same index.
      int[] codes = {49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 45, 61, 76, 78};
      String[] letters = {"á", "ą", "\u00e1\u0328", "é", "ę", "\u00e9\u0328", "í", "į", "\u00ed\u0328",
            "ó", "ǫ", "\u00f3\u0328", "ł", "ń"};
      // Control (code 17) is pressed first so that the later key presses count as Control
      // shortcuts.
      keys.keyPressed(new KeyEvent(box, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, 17, KeyEvent.CHAR_UNDEFINED));
      for (int i = 0; i < codes.length; i++)
         {
         box.setText("xy");
         box.setCaretPosition(1);
         // The letter goes in at the caret, and the caret ends after it: "xy" with the caret at 1
         // and code 51 gives x, á, ogonek, y, with the caret at 3, since that letter is two chars.
         keys.keyPressed(new KeyEvent(box, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, codes[i], KeyEvent.CHAR_UNDEFINED));
         assertEquals("x"+letters[i]+"y", box.getText());
         assertEquals(1+letters[i].length(), box.getCaretPosition());
         }
      // After Control is released, a plain 1 adds nothing, because the listener only inserts
      // letters while Control is held.
      keys.keyReleased(new KeyEvent(box, KeyEvent.KEY_RELEASED, 0, 0, 17, KeyEvent.CHAR_UNDEFINED));
      box.setText("x");
      keys.keyPressed(new KeyEvent(box, KeyEvent.KEY_PRESSED, 0, 0, 49, '1'));
      assertEquals("x", box.getText());

      // Bracket prefixes before a letter are rewritten on any typed key: [ adds an acute, ] an
      // ogonek, [] both, and [l and [n give ł and ń. The text before them stays as it is.
      String[][] typed = {{"[a", "á"}, {"]e", "ę"}, {"[]i", "\u00ed\u0328"}, {"[]o", "\u00f3\u0328"}, {"[l", "ł"}, {"[n", "ń"}};
      for (String[] t : typed)
         {
         box.setText("t"+t[0]);
         keys.keyTyped(new KeyEvent(box, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
         assertEquals("t"+t[1], box.getText());
         }
      }

   @Test
   public void converttoarrayListSplitsAndPreparesSentences()
      {
      // A leading $ keeps the first word's capital, while other first words are lowered. The last
      // list item loses its end mark, but the first and last fields keep the original first word
      // and the punctuated last word.
      assertEquals(Arrays.asList("Jáan", "tó", "x"), B6game1.converttoarrayList("$Jáan_tó_x.", true));
      assertEquals("Jáan", B6game1.first);
      assertEquals("x.", B6game1.last);
      assertEquals(Arrays.asList("'ashkii", "yicha"), B6game1.converttoarrayList("'Ashkii_yicha.", true));
      assertEquals("'Ashkii", B6game1.first);
      assertEquals(Arrays.asList("łeezh", "Diné bizaad"), B6game1.converttoarrayList("Łeezh_Diné&bizaad?", true));
      assertEquals("Diné bizaad?", B6game1.last);
      // & becomes a space, and an empty piece between two underscores is kept as "".
      assertEquals(Arrays.asList("a", "", "b c"), B6game1.converttoarrayList("a__b&c", false));
      }

   @Test
   public void initialCapRaisesFirstLetterOrLetterAfterApostrophe()
      {
      // The first letter is raised, or the letter after a leading apostrophe; text that starts
      // with a digit is unchanged.
      assertEquals("Ashkii", B6game1.initialCap("ashkii"));
      assertEquals("'Ashkii", B6game1.initialCap("'ashkii"));
      assertEquals("Łeezh", B6game1.initialCap("łeezh"));
      assertEquals("626.1", B6game1.initialCap("626.1"));
      }

   @Test
   public void vowelAdjustmentAndLowerLetter()
      {
      // A single accented final vowel gets a plain copy added ("tá" becomes "táa"), while "téí"
      // loses its second accent. Doubled or followed vowels such as "táá" and "táála" stay as they
      // are, and "táál" becomes "táal".
      assertEquals("táa", B6game1.vowelAdjustment("tá"));
      assertEquals("téi", B6game1.vowelAdjustment("téí"));
      assertEquals("táá", B6game1.vowelAdjustment("táá"));
      assertEquals("táal", B6game1.vowelAdjustment("táál"));
      assertEquals("táála", B6game1.vowelAdjustment("táála"));
      assertEquals("yishdl\u00e1\u0328ą'", B6game1.vowelAdjustment("yishdl\u00e1\u0328\u00e1\u0328'"));
      // lowerLetter drops the acute from a nasal vowel and gives "" for the two-char "áá".
      assertEquals("ą", B6game1.lowerLetter("\u00e1\u0328"));
      assertEquals("", B6game1.lowerLetter("áá"));
      }

   @Test
   public void generateFormsDrawsFromModeAndSlot()
      {
      // Turning off needtofix and emptying suffix keeps the forms unadjusted, so they can be
      // compared with the raw slot pieces.
      B6game1.needtofix = false; B6game1.suffix = "";
      for (String code : new String[] {"I3S", "F2D", "G1P", "G4P", "N1S"})
         {
         // The slot index is (person-1)*3 plus the place of the number letter in "SDP"; for
         // example, I3S gives 6 and G4P gives 3*3+2=11.
         int index = (code.charAt(1)-'1')*3+"SDP".indexOf(code.charAt(2));
         // Codes starting with N draw from I-mode lines.
         Set<String> pool = slot(code.startsWith("N") ? "I" : code.substring(0, 1), index);
         // The second pass must give the same pool as the first, with ten distinct forms and none
         // of them "X".
         for (int pass = 0; pass < 2; pass++)
            {
            B6game1.mamble = new ArrayList<>();
            B6game1.generateForms(code);
            assertEquals(10, new HashSet<>(B6game1.mamble).size());
            assertTrue(code, pool.containsAll(B6game1.mamble));
            assertFalse(B6game1.mamble.contains("X"));
            }
         }
      // The blank after "dah" in V-104.1 keeps the "dah" forms of its mode out.
      jump("V-104.1");
      for (int n = 0; n < 10; n++)
         {
         // For V-104.1, none of ten redraws may offer a form containing "dah", and dahwatch must
         // end false.
         for (String f : B6game1.mamble) assertFalse(f, f.contains("dah"));
         assertFalse(B6game1.dahwatch);
         B6game1.tryagain.doClick();
         }
      // Lines without a gloss piece give the same forms on the cached second pass.
      B6game1.verbdata2 = new ArrayList<>();
      Set<String> lastSlot = new HashSet<>();
      for (int n = 0; n < 10; n++)
         {
         // Splitting these lines gives a last piece such as "l0 R mode.", so generateForms must
         // cut the mode tail and return just l0 to l9 for slot 11.
         B6game1.verbdata2.add("a_b_c_d_e_f_g_h_i_j_k_l"+n+" R mode.");
         lastSlot.add("l"+n);
         }
      for (int pass = 0; pass < 2; pass++)
         {
         B6game1.mamble = new ArrayList<>();
         B6game1.generateForms("R4P");
         assertEquals(lastSlot, new HashSet<>(B6game1.mamble));
         }
      }

   @Test
   public void shortSentencesArePaddedToTheRight()
      {
      jump("V-626.1");
      // V-626.1 fills boxes from field3 with empty boxes before it, colours the unused field1 tan,
      // and sets the blank at 4; V-104.1 starts at field2.
      assertEquals(Arrays.asList("", "", "'ashkii", " ", ""), shown().subList(0, 5));
      assertEquals(B6game1.tan, B6game1.field1.getBackground());
      assertEquals(4, B6game1.fieldmarker);
      jump("V-104.1");
      assertEquals(Arrays.asList("", "shí", "kintahgóó", "dah", " ", ""), shown().subList(0, 6));
      }

   @Test
   public void goAndPoEntriesOfferAdjustedForms()
      {
      // V-106.1 draws U-mode slot 0 with suffix "go", and V-108.1 draws O-mode slot 0 with no
      // suffix.
      for (String[] entry : new String[][] {{"V-106.1", "U", "go"}, {"V-108.1", "O", ""}})
         {
         jump(entry[0]);
         assertEquals(entry[2], B6game1.suffix);
         Set<String> adjusted = new HashSet<>(B6game1.correctset);
         // Every offered form must be either correct or a slot form passed through vowelAdjustment
         // with the suffix added.
         for (String f : slot(entry[1], 0)) adjusted.add(B6game1.vowelAdjustment(f)+entry[2]);
         assertTrue(adjusted.containsAll(B6game1.mamble));
         }
      }

   @Test
   public void percentShownOnlyPastScoreOf250()
      {
      jump("V-626.1");
      // The first right answer brings the score to 245, still not past 250, so the label is
      // unchanged. The second brings it to 270, and 11 right out of 14 answers shows as 78.57%.
      B6game1.totalscore = 220; B6game1.correctans = 9; B6game1.incorrect = 3;
      click(choice(true));
      B6game1.checkresults.doClick();
      assertEquals("Running score", B6game1.scorelabel.getText());
      B6game1.play.doClick();
      click(choice(true));
      B6game1.checkresults.doClick();
      assertEquals("270", B6game1.scorebox.getText());
      assertEquals("78.57%  at score of: ", B6game1.scorelabel.getText());
      }

   @Test
   public void alternativeFormIsAcceptedInLastBlank()
      {
      jump("V-102.1");
      JTextField alt = null;
      // Nááná is pressed until the alternative form appears, since the choices are drawn at
      // random.
      while (alt == null)
         {
         B6game1.tryagain.doClick();
         for (JTextField c : choices()) if (c.getText().equals("deiid\u00e1\u0328")) alt = c;
         }
      click(alt);
      B6game1.checkresults.doClick();
      // The alternative counts as fully correct, is written with its full stop, turns mint and
      // scores 25.
      assertTrue(B6game1.allcorrect);
      assertEquals(MINT, B6game1.field5.getBackground());
      assertEquals("deiid\u00e1\u0328.", B6game1.field5.getText());
      assertEquals("25", B6game1.scorebox.getText());
      }

   @Test
   public void harmlessMistakesChangeNothing()
      {
      jumpFour("V-626.1");
      String text = B6game1.textarea1.getText();
      // With only the " " marker in the blank, Check and Show answers change nothing.
      B6game1.checkresults.doClick();
      B6game1.showanswers.doClick();
      assertEquals(text, B6game1.textarea1.getText());
      assertEquals(" ", blank().getText());
      assertEquals(B6game1.cream, blank().getBackground());
      for (JTextField c : choices()) assertNotEquals(B6game1.sky, c.getBackground());
      click(choice(true));
      B6game1.checkresults.doClick();
      // After a right check, Show answers leaves "yicha." on mint instead of painting it sky blue.
      B6game1.showanswers.doClick();
      assertEquals("yicha.", blank().getText());
      assertEquals(MINT, blank().getBackground());
      }

   /**
    * The timeout is 120000 milliseconds, since this walks many entries through three layouts each.
    */
   @Test(timeout = 120000)
   public void everyShippedEntryLaysOutInEveryMode()
      {
      // Takes every fifth line from index 1, using its first seven chars as the entry number, e.g.
      // "V-101.1".
      for (int i = 1; i < B6game1.verbdata.size(); i += 5)
         {
         String num = B6game1.verbdata.get(i).substring(0, 7);
         jump(num);
         assertEquals(num, B6game1.verbnum);
         // Jump to shows seven choices, then Four Choices and More choices lay it out again.
         for (int round = 0; round < 3; round++)
            {
            // Each layout must have one blank, ten distinct forms that include every correct form,
            // and distinct visible choices that include the first correct form.
            assertEquals(num, 1, shown().stream().filter(s -> s.equals(" ")).count());
            assertEquals(num, 10, new HashSet<>(B6game1.mamble).size());
            assertTrue(num, B6game1.mamble.containsAll(B6game1.correctset));
            Set<String> visible = new HashSet<>();
            for (int c = 0; c < B6game1.visibleboxes; c++) visible.add(choices()[c].getText());
            assertEquals(num, B6game1.visibleboxes, visible.size());
            assertTrue(num, visible.contains(B6game1.correctset.get(0)));
            // A mode click and Nááná move the same entry on to the next mode's layout for the next
            // round.
            B6game1.mode.doClick();
            B6game1.tryagain.doClick();
            }
         }
      }
   }
