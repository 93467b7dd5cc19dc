/*
 * Runs a Swing fill-in-the-blank game for verb forms. A sentence read from a bundled text resource
 * is shown one token per box with one box left blank, and the player picks the missing form from
 * four or seven choice boxes. readverbFile loads the entries into verbdata and the form tables
 * into verbdata2. Play then sets the entry's line, number, English text, form code and suffix, and
 * wordsinBoxes splits the sentence, merges the correct forms with distractors from generateForms
 * and fills every box. A click on a choice copies it into the blank, Check results grades through
 * checktheResults and scores, Show answers toggles highlights through showmultipleAnswers and
 * markBlank, and Nááná lays the same entry out again. All state lives in static fields shared by
 * the static helpers, so data must load before Play, and converttoarrayList must first run with
 * sentence set, because every call reads first and last.
 */
package Game6;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Widgets and game state are static fields, so constructing a second panel would replace the
 * widgets that the first panel's listeners and the static helpers work on.
 */
public class B6game1 extends JPanel implements ActionListener
   {
   // create variables/objects globally so they can 
   //    be modified and also seen by methods in various parts of class
    
   static JFrame frame;
   
   /**
    * Grid-bag container for every widget; the panel itself holds only this one child.
    */
   private JPanel firstpanel;
   private JScrollPane scrollPanel;
   /**
    * Message area for prompts, results and scores; it is read-only and wraps long text at word
    * boundaries.
    */
   static JTextArea textarea1;
     
   /**
    * Clicking logo works like the Play button; logo1 is only shown.
    */
   private JLabel logo;
   private JLabel logo1;
   
   /**
    * first and last hold the written form of the sentence's first and last tokens, as set by
    * converttoarrayList with sentence set.
    */
   static String first, last, vord = "", word = "", english,
         verbnum, oldsearch, formcode, suffix;
         
   /**
    * mode cycles the choice mode, play lays out a new entry, reset starts over, checkresults
    * grades, showanswers toggles the answers and tryagain (labelled Nááná) rebuilds the same
    * entry.
    */
   static JButton mode, play, reset, checkresults, showanswers, tryagain;
   
   /**
    * field1 to field14 are the sentence boxes, one per cell of scramble in order. pairfield1 to
    * pairfield7 are the choice boxes, of which four or seven are in use. search holds the Jump to
    * term and scorebox the running total.
    */
   static JTextField field1, field2, field3, field4, field5, field6, field7, 
         field8, field9, field10, field11, field12, field13, field14,
         pairfield1, pairfield2, pairfield3, pairfield4, pairfield5, 
         pairfield6, pairfield7, search, scorebox;
   /**
    * verbdata holds the entry file's lines and verbdata2 the form-table lines. hoarder holds
    * recent entry numbers, newest first. bramble is the current sentence's tokens, scramble the
    * same tokens after any padding cells with the blank cell set to a space, boxtexts the box
    * texts at the last check, mamble the choices offered, correctset the accepted forms, and the
    * modeforms lists cache form-table lines per mode letter.
    */
   static ArrayList<String> verbdata, verbdata2, hoarder, boxtexts, scramble,
         bramble, mamble, correctset, fmodeforms, imodeforms, pmodeforms,
         umodeforms, rmodeforms, omodeforms, gmodeforms;
   /**
    * Label beside the score; once the score passes 250 it also shows the success percentage.
    */
   static JLabel scorelabel;
   
   /**
    * cream marks an unpicked box, citron the pick and the filled blank, tan blends erased boxes
    * into the background, and sky marks revealed answers.
    */
   static Color cream, citron, tan, sky;
   /**
    * b1 marks a box in use and b2, a heavy black line, outlines a box that failed the check.
    */
   static Border b1 = BorderFactory.createLoweredBevelBorder(), 
         b2 = BorderFactory.createLineBorder(Color.BLACK, 2),
         empty = BorderFactory.createEmptyBorder();
         
   /**
    * skill is the mode: 1 Four Choices, 2 More choices, 3 Jump to. selection and mm are line
    * indexes into verbdata, selection being the sentence line of the entry on show. hotspot is the
    * blank's token index and fieldmarker its box number counted from 1. pastlit is the picked
    * choice box, 1 to 7, or 0 for none. scorepoints is the award for a first correct check, and
    * visibleboxes is 4 or 7.
    */
   static int skill, selection, hotspot, fieldmarker, mm, pastlit,
         scorepoints, totalscore, correct, visibleboxes;

   /**
    * correctans counts checks that earned full points and incorrect counts failed checks; they are
    * floats so their ratio divides without integer truncation.
    */
   static float correctans, incorrect;
   /**
    * locked is set by a check and cleared by Play or Nááná; allcorrect holds the last check's
    * result; toggle1 is set while answers are shown; naana records that answers were shown and
    * naana2 that this sentence has already scored; erstplay turns on at the first Play; answered
    * turns on with a pick; needtofix enables the vowel change on distractors; the modedone flags
    * mark caches as built; dahwatch filters dah from distractors.
    */
   static boolean locked, allcorrect, toggle1, naana, naana2, erstplay, 
         answered, needtofix, fmodedone, imodedone, pmodedone, umodedone,
         rmodedone, omodedone, gmodedone, dahwatch;
   
   /**
    * Builds the widgets and their grid, loads both data files and then clicks Reset, so the panel
    * starts in four-choice mode with empty boxes and no score.
    */
   public B6game1()
      {
      boxtexts = new ArrayList<String>(14);
      citron = new Color(255, 255,   0);
      tan = new Color(232, 202, 132); //ordinary or neutral background
      cream = new Color(255, 255, 250); // cream color for unclicked 
      sky = new Color(135, 206, 250);
      setBackground(tan);
   
      logo = new JLabel();  
      // The image must be on the class path under /res, since the icon is built straight from the
      // returned URL.
      URL url = getClass().getResource("/res/ANlogowhiteontan.jpg");
      logo.setIcon(new ImageIcon(url));
      
      hoarder = new ArrayList<String>(10);
      oldsearch = "";
      selection = 1; mm = 2;
      
      scorepoints = 25; totalscore = 0;
      pastlit = 0; visibleboxes = 0;
      correctans = 0; incorrect = 0;
        
      locked = false; naana = false; erstplay = false;
      answered = false; needtofix = false;
      fmodedone = false; imodedone = false; pmodedone = false;
      umodedone = false; rmodedone = false; omodedone = false;
      gmodedone = false; dahwatch = false;
      
      // A click on the logo fires Play through doClick, so it runs the same handler as the button.
      logo.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	         public void mouseReleased(MouseEvent e){}

	         public void mouseEntered(MouseEvent e){}

	         public void mouseExited(MouseEvent e){}

	         public void mouseClicked(MouseEvent e)
	            {
              play.doClick();
               }
            });    
      
      logo1 = new JLabel();
      url = getClass().getResource("/res/circle2.png");
      logo1.setIcon(new ImageIcon(url)); 

      // Three rows by 46 columns; with word wrap on, long prompts stay within that width and the
      // scroll pane takes any overflow.
      textarea1 = new JTextArea(3, 46);
      textarea1.setText("Yá'át'ééh!  Please click on Play to begin.");
      textarea1.setBorder(b1);
      textarea1.setFont(new Font("Ariel", Font.PLAIN, 15));
      textarea1.setEditable(false);
      textarea1.setLineWrap(true);
      textarea1.setWrapStyleWord(true);
      scrollPanel = new JScrollPane(textarea1);
      
      firstpanel = new JPanel();
      firstpanel.setBackground(tan);
      firstpanel.setLayout(new GridBagLayout());

      field1 = new JTextField(11);
      field1.setFont(new Font("Ariel", Font.PLAIN, 18));
      field1.setHorizontalAlignment(JTextField.CENTER);
      field2 = new JTextField(11);
      field2.setFont(new Font("Ariel", Font.PLAIN, 18));
      field2.setHorizontalAlignment(JTextField.CENTER);
      field3 = new JTextField(11);
      field3.setFont(new Font("Ariel", Font.PLAIN, 18));
      field3.setHorizontalAlignment(JTextField.CENTER);
      field4 = new JTextField(11);
      field4.setFont(new Font("Ariel", Font.PLAIN, 18));
      field4.setHorizontalAlignment(JTextField.CENTER);
      field5 = new JTextField(11);
      field5.setFont(new Font("Ariel", Font.PLAIN, 18));
      field5.setHorizontalAlignment(JTextField.CENTER);
      field6 = new JTextField(11);
      field6.setFont(new Font("Ariel", Font.PLAIN, 18));
      field6.setHorizontalAlignment(JTextField.CENTER);
      field7 = new JTextField(11);
      field7.setFont(new Font("Ariel", Font.PLAIN, 18));
      field7.setHorizontalAlignment(JTextField.CENTER);
      field8 = new JTextField(11);
      field8.setFont(new Font("Ariel", Font.PLAIN, 18));
      field8.setHorizontalAlignment(JTextField.CENTER);
      field9 = new JTextField(11);
      field9.setFont(new Font("Ariel", Font.PLAIN, 18));
      field9.setHorizontalAlignment(JTextField.CENTER);
      field10 = new JTextField(11);
      field10.setFont(new Font("Ariel", Font.PLAIN, 18));
      field10.setHorizontalAlignment(JTextField.CENTER);
      field11 = new JTextField(11);
      field11.setFont(new Font("Ariel", Font.PLAIN, 18));
      field11.setHorizontalAlignment(JTextField.CENTER);
      field12 = new JTextField(11);
      field12.setFont(new Font("Ariel", Font.PLAIN, 18));
      field12.setHorizontalAlignment(JTextField.CENTER);
      field13 = new JTextField(11);
      field13.setFont(new Font("Ariel", Font.PLAIN, 18));
      field13.setHorizontalAlignment(JTextField.CENTER);
      field14 = new JTextField(11);
      field14.setFont(new Font("Ariel", Font.PLAIN, 18));
      field14.setHorizontalAlignment(JTextField.CENTER);

      // The search box starts hidden with a default entry number and is shown only in Jump to
      // mode; navTyper2 adds the letter shortcuts for typing search terms.
      search = new JTextField("V-626.1",11);
      search.setFont(new Font("Ariel", Font.PLAIN, 18));
      search.setHorizontalAlignment(JTextField.CENTER);
      search.setVisible(false);
      navTyper2(search);
    
      // The button text and skill must agree: skill 1 is Four Choices, and each click on mode
      // moves both on together.
      mode = new JButton("Four Choices");
      skill = 1;
      mode.addActionListener(this);
      play = new JButton("Play");
      play.addActionListener(this);
      reset = new JButton("Reset");
      reset.addActionListener(this);
      
      // Choice boxes. Each has a click handler that copies its text into the blank; these handlers
      // are the only code that sets pastlit to a box number, while Play and Reset set it back to
      // 0.
      pairfield1 = new JTextField(13);
      pairfield1.setBorder(b1);
      pairfield1.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield1.setHorizontalAlignment(JTextField.CENTER);
      pairfield1.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        // A click picks this box: its text goes into the blank, and answered lets Check
	        // results run. colorPicked reads the old pastlit, so the previous pick is cleared before
	        // pastlit changes. Clicks are ignored after a check. The other six boxes repeat this
	        // handler with their own number.
	        if (!locked)
	           {
             word = pairfield1.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield1.setBackground(citron);
             pastlit = 1; answered = true;
             }
           }
        });     
      pairfield2 = new JTextField(13);
      pairfield2.setBorder(b1);
      pairfield2.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield2.setHorizontalAlignment(JTextField.CENTER);
      pairfield2.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        if (!locked)
	           {
             word = pairfield2.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield2.setBackground(citron);
             pastlit = 2; answered = true;
             }
           }
        });   
      pairfield3 = new JTextField(13);
      pairfield3.setBorder(b1);
      pairfield3.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield3.setHorizontalAlignment(JTextField.CENTER);
      pairfield3.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        if (!locked)
	           {
             word = pairfield3.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield3.setBackground(citron);
             pastlit = 3; answered = true;
             }
           }
        });  
      pairfield4 = new JTextField(13);
      pairfield4.setBorder(b1);
      pairfield4.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield4.setHorizontalAlignment(JTextField.CENTER);   
      pairfield4.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        if (!locked)
	           {
             word = pairfield4.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield4.setBackground(citron);
             pastlit = 4; answered = true;
             }
           }
        });  
      pairfield5 = new JTextField(13);
      pairfield5.setBorder(b1);
      pairfield5.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield5.setHorizontalAlignment(JTextField.CENTER);
      pairfield5.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        if (!locked)
	           {
             word = pairfield5.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield5.setBackground(citron);
             pastlit = 5; answered = true;
             }
           }
        });   
      pairfield6 = new JTextField(13);
      pairfield6.setBorder(b1);
      pairfield6.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield6.setHorizontalAlignment(JTextField.CENTER);
      pairfield6.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        if (!locked)
	           {
             word = pairfield6.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield6.setBackground(citron);
             pastlit = 6; answered = true;
             }
           }
        });  
      pairfield7 = new JTextField(13);
      pairfield7.setBorder(b1);
      pairfield7.setFont(new Font("Ariel", Font.PLAIN, 18));
      pairfield7.setHorizontalAlignment(JTextField.CENTER);
      pairfield7.addMouseListener(new MouseListener()
         {
         public void mousePressed(MouseEvent e){}

	     public void mouseReleased(MouseEvent e){}

	     public void mouseEntered(MouseEvent e){}

	     public void mouseExited(MouseEvent e){}

	     public void mouseClicked(MouseEvent e)
	        {
	        if (!locked)
	           {
             word = pairfield7.getText();
             vord = "";
             colorPicked(cream);
             fillBlank(citron);
             pairfield7.setBackground(citron);
             pastlit = 7; answered = true;
             }
           }
        });  
        
      // The score box stays empty until the first points are earned.
      scorebox = new JTextField(6);
      scorebox.setFont(new Font("Ariel", Font.PLAIN, 20));
      scorebox.setHorizontalAlignment(JTextField.CENTER);    
      scorelabel = new JLabel("Running score");
      checkresults = new JButton("Check results");
      checkresults.addActionListener(this);
      showanswers = new JButton("Show answers");
      showanswers.addActionListener(this);
      tryagain = new JButton("   Nááná?   ");
      tryagain.addActionListener(this);

      // Even columns 0 to 12 hold the seven-wide rows: sentence boxes in rows 1 and 3, mode,
      // search, Play and Reset in row 5, choices in rows 7 and 11, the score in row 13 and the
      // check buttons in row 15.
      addItem(firstpanel, logo,            0, 0,  2,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, scrollPanel,     2, 0,  9,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, logo1,          12, 0,  1,   1,  GridBagConstraints.CENTER);
      
      // Sentence boxes 1 to 7 fill row 1 and boxes 8 to 14 row 3, so a long sentence wraps onto
      // the second row in reading order.
      addItem(firstpanel, field1,          0, 1,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field2,          2, 1,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field3,          4, 1,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field4,          6, 1,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field5,          8, 1,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field6,         10, 1,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field7,         12, 1,  1,   1,  GridBagConstraints.CENTER);
      
      addItem(firstpanel, field8,          0, 3,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field9,          2, 3,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field10,         4, 3,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field11,         6, 3,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field12,         8, 3,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, field13,        10, 3,  1,   1,  GridBagConstraints.CENTER);      
      addItem(firstpanel, field14,        12, 3,  1,   1,  GridBagConstraints.CENTER);
      
      addItem(firstpanel, mode,            2, 5,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, search,          4, 5,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, play,           10, 5,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, reset,          12, 5,  1,   1,  GridBagConstraints.CENTER);
     
      // Four choices sit on row 7 at columns 0, 4, 8 and 12, and the three extra ones on row 11 at
      // the columns between them.
      addItem(firstpanel, pairfield1,      0, 7,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, pairfield2,      4, 7,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, pairfield3,      8, 7,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, pairfield4,     12, 7,  1,   1,  GridBagConstraints.CENTER);
      
      addItem(firstpanel, pairfield5,      2, 11,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, pairfield6,      6, 11,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, pairfield7,     10, 11,  1,   1,  GridBagConstraints.CENTER);
 
      addItem(firstpanel, scorelabel,     10, 13,  1,   1,  GridBagConstraints.EAST);
      addItem(firstpanel, scorebox,       12, 13,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, checkresults,    4, 15,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, showanswers,     6, 15,  1,   1,  GridBagConstraints.CENTER);
      addItem(firstpanel, tryagain,        8, 15,  1,   1,  GridBagConstraints.CENTER);
      
      add(firstpanel);
      // Data must be loaded before the Reset click and before any Play, since Play indexes
      // verbdata directly.
      readverbFile();
      // Reset through doClick sets skill, score, counters and boxes to their starting state.
      reset.doClick();
      }


   /**
    * Dispatches on the button that fired. Play and Nááná lay out an entry, Check results and Show
    * answers work on the entry on show, mode changes the number of choices or turns on Jump to,
    * and Reset starts over.
    */
   public void actionPerformed(ActionEvent e)
      {
      if (e.getSource() == play)
         {
         // A new sentence clears the lock and both scoring flags, so full points can be earned
         // again.
         naana = false; naana2 = false; locked = false;
         // If answers are highlighted, every visible choice box is reset; otherwise only the
         // previous pick needs its colour cleared.
         if (toggle1 == true)
            {
            setpairfieldColor(cream);
            toggle1 = false;
            } else
            {
            colorPicked(cream);
            }
         // pastlit is cleared only after colorPicked has used it above.
         pastlit = 0;
         // erstplay lets Check results and Nááná act from now on; answered waits for a new pick.
         erstplay = true; answered = false;
         // Both choice modes draw an entry at random; Jump to searches for one instead.
         if (skill == 1 | skill == 2)
            {
            oldsearch = "";
            int maxIndex = verbdata.size()-1;
            Random rand = new Random();  
            mm = rand.nextInt(maxIndex)+1;
           
//pick a random verb entry, avoiding those among the recent selections
            while (verbdata.get(mm).substring(0, 1).equals("V"))
               {
               mm = rand.nextInt(maxIndex)+1;
               }
            // Walking back from the drawn body line reaches its entry's header, since headers
            // start with V; an entry is therefore chosen in proportion to its number of body
            // lines.
            while (!verbdata.get(mm).substring(0, 1).equals("V"))
               {
               mm--;
               }
            // An entry whose 7-character number is in hoarder is drawn again with the same two
            // steps, so recently shown entries are not repeated.
            while (hoarder.indexOf(verbdata.get(mm).substring(0, 7)) >= 0)
               {
               mm = rand.nextInt(maxIndex)+1;
               while (verbdata.get(mm).substring(0, 1).equals("V"))
                  {
                  mm = rand.nextInt(maxIndex)+1;
                  }
               while (!verbdata.get(mm).substring(0, 1).equals("V"))
                  {
                  mm--;
                  }
               }
            
      //tally recently selected numbers
            if (hoarder.size() > 8) hoarder.remove(hoarder.size()-1);
            // The trim above keeps hoarder at 8 before the new number goes in front, so it holds
            // at most 9 and the 9 most recent entries are excluded from the next draw. The entry
            // number is the header's first 7 characters.
            verbnum = verbdata.get(mm).substring(0, 7);  
            hoarder.add(0, verbnum);
            // mm now points at the entry's sentence line, the line right after the header.
            mm++;
            } else         
              {
                 boolean found = false;
                 if (selection > 1) selection = selection+4;
                 // A failed search leaves not found in the box. The next Play clicks mode, which
                 // moves skill from 3 past 4 back to 1, runs a nested random Play and clears the
                 // box; this call then carries on below with the mm the nested Play left and lays
                 // that entry out again.
                 if (search.getText().indexOf("not found") >= 0) 
                    { 
                    found = false;
                    mode.doClick();
                    selection = 3;
                    play.doClick();
                    search.setText("");
                    
                    } else
                    {
                    if (!search.getText().equals(""))
                       {
                       if (!search.getText().equals(oldsearch))
                          {
                          selection = 1;
                          }
                       oldsearch = search.getText();
                       // The capitalized copy lets a lower-case term also match a word that opens
                       // a sentence.
                       String capitalized = initialCap(search.getText());
                       // Lines are scanned forward from selection and the first match wins.
                       for (int y = selection; y < verbdata.size(); y ++)
                          {
                          // Underscores become spaces, so a term of several words can match the
                          // underscore-joined tokens of a line.
                          String entry = verbdata.get(y).replaceAll("_", " ");
                          if (entry.substring(0, 1).equals("V"))
                             {
                             // On a header only the first 7 characters, the entry number, are
                             // compared, and only with the text as typed; the default term 626.1
                             // matches the header V-626.1 this way.
                             if (entry.substring(0, 7).indexOf(search.getText()) >= 0)
                                {
                                mm = y; 
                                found = true;
                                break;
                                }
                             } else
                             {
                             // Body lines match the term as typed or with its first letter raised
                             // by initialCap, anywhere in the line.
                             if ((entry.indexOf(search.getText()) >= 0) | (entry.indexOf(capitalized) >= 0))
                                {
                                mm = y; 
                                found = true;
                                break;
                                }
                             }
                          }
             //locate verb number for searched word
                       if (found)
                          {
                          // A match on a header gives the number at once; a match on a body line
                          // walks back to its header. In both cases mm ends on the sentence line.
                          if (verbdata.get(mm).substring(0, 1).equals("V"))
                             {
                             verbnum = verbdata.get(mm).substring(0, 7);
                             mm++;
                             } else
                             {
                             while (!verbdata.get(mm).substring(0, 1).equals("V"))
                                {
                                mm--;
                                }
                             verbnum = verbdata.get(mm).substring(0, 7);
                             mm++;   
                             }
                          } else
                          {
                          search.setText(search.getText()+" not found");
                          mm = 2; verbnum = "V-626.1";
                          }
                       } else
                       {
                       // An empty box replays the current position. mm still points at the last
                       // sentence line, so the number is read from the header above it and mm is
                       // left in place; at a header, mm moves on to its sentence line.
                       if (!verbdata.get(mm).substring(0, 1).equals("V"))
                          {
                          int scan = mm;
                          while (!verbdata.get(scan).substring(0, 1).equals("V"))
                             {
                             scan--;
                             }
                          verbnum = verbdata.get(scan).substring(0, 7);
                          } else
                          {
                          verbnum = verbdata.get(mm).substring(0, 7);
                          mm++;
                          }
                       } 
                    }
               }
 
          // From here mm is the chosen entry's sentence line, and the lines after it are read by
          // fixed offset: mm+1 is the English text, mm+2 the correct forms, read in wordsinBoxes,
          // and mm+3 the code line.
          selection = mm;
          english = verbdata.get(mm+1);
          // The code line holds a three-character form code, a digit at index 3 and, when longer
          // than four characters, a suffix from index 5 on.
          correct = Integer.parseInt(verbdata.get(mm+3).substring(3, 4));
          formcode =  verbdata.get(mm+3).substring(0, 3); 
          
          if (verbdata.get(mm+3).length() > 4)
             {
             suffix = verbdata.get(mm+3).substring(5);
             // indexOf is above 0 for "go", "po" and other inner pieces of "_go_po_", and 0 for an
             // empty suffix. With "po" the suffix is dropped, but needtofix stays true, so
             // distractors are still vowel-adjusted. Any other suffix, the empty one included,
             // turns needtofix off.
             needtofix = false;
             if ("_go_po_".indexOf(suffix) > 0) 
                {
                needtofix = true; if (suffix.equals("po")) suffix = "";
                }
             } else
             {
             suffix = "";
             needtofix = false;
             }
         // wordsinBoxes reads selection, formcode, suffix, needtofix, verbnum and english as set
         // just above.
         wordsinBoxes();     
         }
      
      else if (e.getSource() == reset)  
         {
         // Reset returns to four choices and clears the boxes, the pick, the score and both
         // counters.
         clearAll();
         textarea1.setText("Yá'át'ééh!  Please click on Play to begin.");
         pastlit = 0; answered = false;

         totalscore = 0;
         if (totalscore == 0)
            {
            scorebox.setText("");
            } else
            {
            scorebox.setText(Integer.toString(totalscore));
            }
         // mm 2 is the same fallback line that a failed search uses, and skill 1 puts the mode
         // back to four choices.
         skill = 1; mm = 2;
         mode.setText("Four Choices");
         search.setVisible(false);
         correctans = 0; incorrect = 0;
         }
      
      else if (e.getSource() == mode)
         {
         // skill cycles 1, 2, 3, 1: Four Choices, More choices, Jump to.
         skill++;
         if (skill == 4) skill = 1;
         if (skill == 1)
            {
            mode.setText("Four Choices");
            // Four-choice mode awards 25 points for a first correct check.
            scorepoints = 25;
            search.setVisible(false);
            // Boxes 5 to 7 are blanked to the background; the current four choices stay as they
            // are.
            eraseField(pairfield5);
            eraseField(pairfield6);
            eraseField(pairfield7);
            // Before the first Play there is no entry number to show, so the greeting is restored
            // instead of the prompt.
            if (erstplay)
               {
               textarea1.setText(verbnum+" Please click on best verb form among multiple choices presented and then click on Check Results. ");
               textarea1.append("English: "+english);
               } else
               {
               textarea1.setText("Yá'át'ééh!  Please click on Play to begin.");               
               }
            } else if (skill == 2)
            {
            mode.setText("More choices");
            mm = 2;
            search.setVisible(false);
            pairfield1.setText("");
            pairfield1.setBackground(cream);
            pairfield2.setText("");
            pairfield2.setBackground(cream);
            pairfield3.setText("");
            pairfield3.setBackground(cream);
            pairfield4.setText("");
            pairfield4.setBackground(cream);

            pairfield5.setBackground(cream);
            pairfield5.setBorder(b1);
            pairfield6.setBackground(cream);
            pairfield6.setBorder(b1);
            pairfield7.setBackground(cream);
            pairfield7.setBorder(b1);  
            } else
            {
            mode.setText("Jump to:");
            search.setVisible(true);
            // An empty search box gets the default term 626.1, which matches the default entry's
            // header.
            if (search.getText().equals(""))
               {
               search.setText("626.1");
               }
            textarea1.setText("Please enter a search term (Nav or Eng) into the box to the right of Jump to: and then click on Play to jump to that location.");
            }
         } 
      
      else if (e.getSource() == checkresults)  
         {
         // Formats the percentage with up to two decimals, so 83.333 becomes 83.33 and 75.0
         // becomes 75.
         DecimalFormat df = new DecimalFormat("#.##");
         // A check needs a picked choice and runs once per sentence. locked blocks a second check
         // and further picks until Play or Nááná. Before the first Play there is nothing to check.
         if (answered & erstplay)
            {
            if (!locked) 
               {
               // checktheResults colours the boxes and sets allcorrect; the lock then stops a
               // second check and further picks.
               checktheResults(); 
               locked = true;
               if (allcorrect)
                  {
                  int points;
                  // A first correct check on a sentence earns scorepoints and counts in
                  // correctans. After answers were shown, a correct check earns 5 once. naana2
                  // then makes any further correct check worth 0. A failed check followed by Nááná
                  // without showing answers still earns full points.
                  if (naana & !naana2)
                     {
                     totalscore = totalscore+5;
                     points = 5;
                     naana2 = true;
                     } else if (naana2)
                     {
                     points = 0;
                     } else
                     {
                     totalscore = totalscore+scorepoints;
                     points = scorepoints;
                     naana2 = true;
                     correctans++;
                     }

                  // The running total is shown after every correct check, including a 0-point one.
                  scorebox.setText(Integer.toString(totalscore));
                  textarea1.setText(verbnum+" T'áá 'íiyisíí yá'át'ééh! You get "+points+" points.");
                  
                  // On success the first and last boxes get the written forms kept in first and
                  // last, restoring the capital and the closing mark; for Abc_de_fg. the boxes
                  // show Abc and fg. again.
                  setsingleValue(scramble.size()-bramble.size(), first);
                  setsingleValue((scramble.size()-1), last);
                  } else
                  {
                  textarea1.setText(verbnum+" Good try! To see answers, click on Show answers. To give this same sentence another whirl, please click on Nááná. ");
                  incorrect++;
                  }
               // Past 250 points the label also shows the share of full-point checks among all
               // scored and failed checks.
               if (totalscore > 250)
                  {
                  // With 12 full-point checks and 4 failed ones this gives 12/16*100 = 75.
                  float perhun = (correctans/(correctans+incorrect))*100;
                  scorelabel.setText(df.format(perhun)+"%"+"  at score of: ");
                  }
               }
            } 
         }
      
      else if (e.getSource() == showanswers)
         {
         // Answers can be shown only after the current sentence was checked and failed.
         if (locked)
            {
            if (!allcorrect)
               {
               // Each click flips toggle1, turning the highlight of the correct choices on or off.
               if (toggle1 == true)
                  {
                  toggle1 = false;
                  showmultipleAnswers(cream);
                  } else
                  {
                  toggle1 = true;
                  showmultipleAnswers(sky);
                  }
               // markBlank reads the new toggle1 to decide whether to reveal the answer in the
               // blank or restore the pick.
               markBlank();
               // naana records that answers were seen, which limits the next correct check to 5
               // points.
               naana = true;
               }
            }
         }  
       
      else if (e.getSource() == tryagain)
         {
         // Nááná unlocks the sentence and rebuilds the same entry with a new draw of distractors
         // and box order, then clears the pick and highlights as Play does. Before the first Play
         // there is no entry to rebuild.
         locked = false; answered = false;
         if (erstplay) wordsinBoxes();
         if (toggle1 == true)
            {
            setpairfieldColor(cream);
            toggle1 = false;
            } else
            {
            colorPicked(cream);
            }
         }
      }

      
   /**
    * Maps an acute vowel, alone or followed by a combining ogonek U+0328, to the same vowel
    * without the acute, keeping the ogonek in its precomposed form; é gives e and á with ogonek
    * gives ą. Any other input, including runs of two vowels, gives an empty string.
    */
   public static String lowerLetter(String vowel)
      {
      String adletter = "";
      switch (vowel)
         {
         case "á":             adletter = "a";  break;
         case "\u00e1\u0328":  adletter = "ą";  break;
         case "é":             adletter = "e";  break;
         case "\u00e9\u0328":  adletter = "ę";  break;
         case "í":             adletter = "i";  break;
         case "\u00ed\u0328":  adletter = "į";  break;
         case "ó":             adletter = "o";  break;
         case "\u00f3\u0328":  adletter = "ǫ";  break;
         } 
      return adletter;
      }
   
      
   /**
    * Removes the acute from the second half of one accented vowel run in a distractor. A run at
    * the end of the word is used first, else the last interior run a consonant ended. yá becomes
    * yáa, séí becomes séi, and sáál becomes sáal.
    */
   public static String vowelAdjustment(String word)
      {
      // vow and vowel track the accented run being read; vow2 and vowel2 keep the last run that a
      // consonant ended.
      int vow = 0, vow2 = 0;
      String ch, vowel = "", vowel2 = "";
      for (int i = 0; i < word.length(); i++)
         {
         ch = word.substring(i, i+1);
         // The set holds the four acute vowels and U+0328, so a combining ogonek after an acute
         // vowel joins the same run.
         if ("\u00e1\u00e1\u0328\u00e9\u00e9\u0328\u00ed\u00ed\u0328\u00f3\u00f3\u0328".indexOf(ch) >= 0) 
            {
            if (vowel.equals("")) vow = i;
            vowel = vowel+ch;
            } else if ("aąeęiįoǫ".indexOf(ch) >= 0)
            {
            if (!vowel2.equals("")) vowel2 = "";
            } else
            {
            // Any other character ends the current run; a non-empty run is saved with its start
            // index before it is cleared.
            if (!vowel.equals(""))
               {
               vowel2 = vowel; vow2 = vow;
               }
            vowel = "";
            }
         }
      // A run reaching the end of the word takes priority over a saved interior run.
      if (!vowel.equals(""))
         {
         // Of two-character runs only éí sits inside the padded string at a position above 0, so
         // éí becomes éi.
         if ("_éí_".indexOf(vowel) > 0 & vowel.length() == 2)
            {
            word = word.substring(0, vow)+vowel.substring(0, 1)+lowerLetter(vowel.substring(1));
            } else
            {
            // Otherwise the run is kept and its unaccented twin appended; lowerLetter gives an
            // empty string for a run of two vowels, so a final áá stays as it is.
            word = word.substring(0, vow)+vowel+lowerLetter(vowel);
            }
         } else if (vowel2.length() > 1)
         {
         // Four characters are two ogonek vowels: the first pair is kept and the second replaced
         // by lowerLetter. Otherwise the first character is kept and the next two characters are
         // replaced, as in sáál to sáal.
         if (vowel2.length() == 4)
            {
            word = word.substring(0, vow2)+vowel2.substring(0 ,2)+lowerLetter(vowel2.substring(2))+word.substring(vow2+4);
            } else
            {
            word = word.substring(0, vow2)+vowel2.substring(0, 1)+lowerLetter(vowel2.substring(1))+word.substring(vow2+2);
            }
         } 
         
         return word;
      }
   
   /**
    * Adds distractor forms to mamble for the code in formcode. It collects the form in the computed
    * slot from every verbdata2 line of the matching mode and then draws from those forms at
    * random. Each mode's lines are scanned on first use and cached, and the done flag marks the
    * cache as built.
    */
   public static void generateForms(String formcode)
      {
      String form;
      int formIndex = Integer.parseInt(formcode.substring(1, 2));
      String verbKey = formcode.substring(0, 1);
      String aspect = formcode.substring(2,3);
      ArrayList<String> offsetform;
      ArrayList<String> outputforms = new ArrayList<>(125);
      // The code in formcode is a key letter, a digit and an aspect letter. Each digit owns three
      // slots: plain first, then D, then P. For "F2D" the slot is (2-1)*3+1 = 4, and for "G1P" it
      // is 0*3+2 = 2.
      formIndex = (formIndex-1)*3; 
      if (aspect.equals("D")) 
         {
         formIndex++;
         } else if (aspect.equals("P"))
         {
         formIndex = formIndex + 2;
         }
      switch (verbKey)
         {
         case "F":
            // On first use of a mode the whole of verbdata2 is scanned, the matching lines are
            // cached and their forms collected in the same pass. Later calls reread only the
            // cached lines, since the slot can differ from call to call.
            if (!fmodedone)
               {
               fmodeforms = new ArrayList<String>(verbdata2.size()/6);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     // A form-table line ends with its mode tag, such as F mode, followed by one
                     // more character, so the tag is read from seven to one characters before the
                     // end; each line must be at least seven characters long.
                     if (form.substring(form.length()-7, form.length()-1).equals("F mode")) 
                        {
                        fmodeforms.add(form);

                        // The forms are the text before the first space, joined by underscores;
                        // splitting it puts each slot at its own list index.
                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        // The first ð in the chosen form is turned into a space.
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        // A slot holding X adds nothing from that line for this code.
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               fmodedone = true;
            } else
            {
               // Cached path: the same slot extraction over the stored lines of this mode only.
               for (int i = 0; i < fmodeforms.size(); i++)
                  {
                  form = fmodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");
                  
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
         case "I": case "N": 
            if (!imodedone)
               {
               imodeforms = new ArrayList<String>(verbdata2.size()/6);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     if (form.substring(form.length()-7, form.length()-1).equals("I mode")) 
                        {
                        imodeforms.add(form);

                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               imodedone = true;
            } else
            {
               for (int i = 0; i < imodeforms.size(); i++)
                  {
                  form = imodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
         case "P":
            if (!pmodedone)
               {
               pmodeforms = new ArrayList<String>(verbdata2.size()/6);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     if (form.substring(form.length()-7, form.length()-1).equals("P mode")) 
                        {
                        pmodeforms.add(form);

                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               pmodedone = true;
            } else
            {
               for (int i = 0; i < pmodeforms.size(); i++)
                  {
                  form = pmodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");  
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
         case "U": 
            if (!umodedone)
               {
               umodeforms = new ArrayList<String>(verbdata2.size()/6);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     if (form.substring(form.length()-7, form.length()-1).equals("U mode")) 
                        {
                        umodeforms.add(form);

                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               umodedone = true;
            } else
            {
               for (int i = 0; i < umodeforms.size(); i++)
                  {
                  form = umodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
         case "R": 
            if (!rmodedone)
               {
               rmodeforms = new ArrayList<String>(verbdata2.size()/6);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     if (form.substring(form.length()-7, form.length()-1).equals("R mode")) 
                        {
                        rmodeforms.add(form);

                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               rmodedone = true;
            } else
            {
               for (int i = 0; i < rmodeforms.size(); i++)
                  {
                  form = rmodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
         case "O": 
            if (!omodedone)
               {
               omodeforms = new ArrayList<String>(verbdata2.size()/6);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     if (form.substring(form.length()-7, form.length()-1).equals("O mode")) 
                        {
                        omodeforms.add(form);

                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               omodedone = true;
            } else
            {
               for (int i = 0; i < omodeforms.size(); i++)
                  {
                  form = omodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
         case "G": 
            if (!gmodedone)
               {
               gmodeforms = new ArrayList<String>(20);
                  for (int i = 0; i < verbdata2.size(); i++)
                     {
                     form = verbdata2.get(i);
                     if (form.substring(form.length()-7, form.length()-1).equals("G mode")) 
                        {
                        gmodeforms.add(form);

                        form = form.substring(0, form.indexOf(" "));
                        offsetform = converttoarrayList(form, false);
                        form = offsetform.get(formIndex).replaceFirst("ð", " ");
                        if (!form.equals("X")) outputforms.add(form);
                     }
                  }
               gmodedone = true;
            } else
            {
               for (int i = 0; i < gmodeforms.size(); i++)
                  {
                  form = gmodeforms.get(i);
                  form = form.substring(0, form.indexOf(" "));
                  offsetform = converttoarrayList(form, false);
                  form = offsetform.get(formIndex).replaceFirst("ð", " ");
                  if (!form.equals("X")) outputforms.add(form);
                  }
            }
         break;
        }
         // Candidates are drawn at random, repeats allowed, until mamble holds 10 entries. mamble
         // already starts with the correct forms, so only enough distractors to reach 10 are
         // added, and the slot's forms must supply that many distinct values.
         Random rand = new Random();
         while (mamble.size() < 10)   
            {
            int randomNum = rand.nextInt(outputforms.size());
            String candidate = outputforms.get(randomNum);

            // With needtofix set, each candidate gets its vowel change before the suffix is
            // appended, so the duplicate test compares finished forms.
            if (needtofix) candidate = vowelAdjustment(candidate);
            // A candidate already in mamble, a correct form included, is skipped and another is
            // drawn.
            if (mamble.indexOf(candidate+suffix) < 0)
               {
               // While dahwatch is set, a candidate containing dah is dropped.
               if (!(dahwatch & candidate.indexOf("dah") >= 0)) mamble.add(candidate+suffix);
               }
            }
         // Cleared here so the dah filter covers this draw only; wordsinBoxes sets it again when
         // the blank follows dah.
         dahwatch = false;
      }


   /**
    * Lays out the entry that starts at line selection: the sentence with one token blanked, the
    * correct forms from selection+2 plus distractors, and four or seven shuffled choices. formcode,
    * suffix, needtofix, verbnum and english must be set first.
    */
   public static void wordsinBoxes()
      {
      // Fresh lists for each layout, so a rebuilt entry starts without the previous choices.
      scramble = new ArrayList<String>(21); 
      correctset = new ArrayList<String>(5);
      ArrayList<Integer> order;
      String entry = verbdata.get(selection);
      // This call with sentence set must come before the other conversions, because they read first
      // and last.
      bramble = converttoarrayList(entry, true);
      // The token count is kept before padding, for writeBoxes to know where the sentence ends.
      int boxCount = bramble.size();
      // Short sentences get leading empty cells: 1 to 3 tokens get two, 4 or 5 tokens get one, and
      // 6 or more get none, so 3 tokens fill boxes 3 to 5.
      if (bramble.size() < 6)
         {
         scramble.clear();
         if (7-bramble.size() > 3)
            {
            scramble.add(0, "");
            scramble.add(0, "");
            } else
            {
            scramble.add(0, "");
            }
         }
      textarea1.setText(verbnum+" Please click on best verb form among multiple choices presented and then click on Check Results. ");
      textarea1.append("English: "+english);
      // The correct-forms line is split on underscores; correctset keeps all of them, and mamble
      // starts with them, with the sentence's own form at index 0.
      entry = verbdata.get(selection+2);
      mamble = converttoarrayList(entry, false);
      correctset.addAll(mamble);
      // hotspot is the token index of the first correct form, or -1 when it is not a token, in
      // which case no box is blanked.
      hotspot = bramble.indexOf(mamble.get(0));
      if (hotspot > 0)
         {
         // If the token before the blank is dah, dahwatch makes generateForms skip distractors
         // containing dah.
         if (bramble.get(hotspot-1).equals("dah"))
            {
            dahwatch = true;
            } 
         }
         
      // generateForms fills mamble up to 10 entries, so order values 0 to 9 are all valid indexes
      // below.
      generateForms(formcode);
      // scramble is the padding cells followed by the tokens.
      scramble.addAll(bramble);
      if (hotspot >= 0)
         {  
         // hotspot plus the padding count is the blank's 0-based box index, and fieldmarker is the
         // same box counted from 1, as fillBlank expects. Three tokens with hotspot 1 give
         // padding 2, blank cell 3 and fieldmarker 4, which is field4.
         scramble.set(hotspot+(scramble.size()-bramble.size()), " ");
         fieldmarker = hotspot+(scramble.size()-bramble.size())+1;
         vord = " ";
         }
   // pick order for multiple choices in the four or seven boxes
      order = randomOrder(10);
      // randomOrder(10) is a shuffle of 0 to 9, and index 0 of mamble is the first correct form.
      // The loops below only make sure index 0 lands in a visible box. In four-choice mode a miss
      // is replaced by a shuffle of 0 to 3, which always holds 0 in its first four places, so one
      // retry ends the loop. The seven-box case works the same way with 0 to 6.
      int q = order.indexOf(0);
      if (skill == 1)
         {
         while (q > 3)
            {
            order = randomOrder(4);
            q = order.indexOf(0);
            }
         } else while (q > 6)
         {
         order = randomOrder(7);
         q = order.indexOf(0);
         }
      if (skill == 1)
         {
         textarea1.setText(verbnum+" Please click on best verb form among multiple choices presented and then click on Check Results. ");
         textarea1.append("English: "+english);
         }
   // fill four or seven boxes with possible verb forms in random order
      pairfield1.setText(mamble.get(order.get(0)));
      pairfield2.setText(mamble.get(order.get(1)));
      pairfield3.setText(mamble.get(order.get(2)));
      pairfield4.setText(mamble.get(order.get(3)));
    
      // More choices and Jump to both use seven boxes, read from order positions 4 to 6.
      if (skill == 2 | skill == 3)
         {
         pairfield5.setText(mamble.get(order.get(4)));
         pairfield5.setBackground(cream);
         pairfield5.setBorder(b1);
         pairfield6.setText(mamble.get(order.get(5)));
         pairfield6.setBackground(cream);
         pairfield6.setBorder(b1);
         pairfield7.setText(mamble.get(order.get(6)));
         pairfield7.setBackground(cream);
         pairfield7.setBorder(b1);
         visibleboxes = 7;
         } else 
         {
         eraseField(pairfield5);
         eraseField(pairfield6);
         eraseField(pairfield7);
         visibleboxes = 4;
         }

   // fill boxes with verb phrase or stem
      writeBoxes(boxCount, cream);
      }

      
   /**
    * Returns 0 to sizer-1 in random order by drawing numbers and keeping each only the first time
    * it appears; sizer 4 might give 2, 0, 3, 1. With sizer 0 the list is empty.
    */
   public static ArrayList<Integer> randomOrder(int sizer)
      {
      ArrayList<Integer> order = new ArrayList<>(sizer);
      Random rand = new Random();
      while (order.size() < sizer)
         {
         int randomNum = rand.nextInt(sizer);
         if ((order.indexOf(randomNum)) < 0) 
            {
            order.add(randomNum);
            }
         }   
      return order;
      }
      
      
   /**
    * Raises the first letter through two parallel 34-character strings, lower and upper case at
    * the same index; a leading apostrophe is skipped, so 'áád becomes 'Áád. Text starting with any
    * other character comes back unchanged, and text must not be empty.
    */
   public static String initialCap(String text)
      {
      int index = "áąéęíįóabcdefghijklłmnopqrstuvwxyz".indexOf(text.substring(0, 1));
      if (index >= 0)
         {
         text = "ÁĄÉĘÍĮÓABCDEFGHIJKLŁMNOPQRSTUVWXYZ".substring(index, index+1)+text.substring(1);
         } else if (text.substring(0, 1).equals("'"))
         {
         index = "áąéęíįóabcdefghijklłmnopqrstuvwxyz".indexOf(text.substring(1, 2));
         if (index >= 0)
            {
            text = "'"+"ÁĄÉĘÍĮÓABCDEFGHIJKLŁMNOPQRSTUVWXYZ".substring(index, index+1)+text.substring(2);
            }
         }
      return text;
      }
   
   /**
    * Splits text on "_" and keeps empty pieces, so "a__b" gives "a", "", "b". With sentence set it
    * also prepares a sentence: "Abc_de_fg." gives "abc", "de", "fg", sets first to "Abc" and sets
    * last to "fg.". "&" becomes a space in every piece and in first and last.
    */
   public static ArrayList<String> converttoarrayList(String text, boolean sentence)
      { 
      ArrayList<String> worker = new ArrayList<>(200);
      int pos = text.indexOf("_");
      // Each underscore cuts off the piece before it; the text after the last underscore stays in
      // text.
      while (pos >= 0)
         {
         worker.add(text.substring(0,pos));
         text = text.substring(pos+1);
         pos = text.indexOf("_");
         }
      if (sentence)
         {
         // With sentence set, text needs at least one "_", or worker is still empty and get(0)
         // throws. The final piece must not be empty either, or the cut below throws.
         first = worker.get(0); last = text;
         // The final piece loses its last character, the sentence's closing mark, while last keeps
         // it.
         worker.add(text.substring(0, text.length()-1));
         // The first token's case: a leading $ is removed and the token keeps its case, with first
         // losing the $ too; a leading apostrophe lowers the letter after it; any other start has
         // its first letter lowered. first keeps the written form in the last two cases.
         if ("'$".indexOf(worker.get(0).substring(0, 1)) >= 0)
            {
            if (worker.get(0).substring(0, 1).equals("$"))
               {
               worker.set(0, worker.get(0).substring(1));
               first = worker.get(0);
               } else
               {
               // 'Áád becomes 'áád here, while first stays 'Áád.
               String head = worker.get(0).substring(1, 2);
               pos = "ÁĄÉĘÍĮÓABCDEFGHIJKLŁMNOPQRSTUVWXYZ".indexOf(head);
               if (pos >= 0)
                  {
                  text = "'"+("áąéęíįóabcdefghijklłmnopqrstuvwxyz".substring(pos, pos+1))+worker.get(0).substring(2);

                  worker.set(0, text);
                  }
               }
            } else
            {
            String head = worker.get(0).substring(0, 1);
            pos = "ÁĄÉĘÍĮÓABCDEFGHIJKLŁMNOPQRSTUVWXYZ".indexOf(head);
            if (pos >= 0)
               {
               text = ("áąéęíįóabcdefghijklłmnopqrstuvwxyz".substring(pos, pos+1))+worker.get(0).substring(1);
               worker.set(0, text);
               }
            }
         } else
         {
         // Without sentence set, the text after the last underscore is kept whole as the final
         // piece.
         worker.add(text); 
         }
      // This runs in both modes and reads first and last, which stay null until a call with
      // sentence set. wordsinBoxes makes that call first.
      if (first.indexOf("&") >= 0) first = first.replaceAll("&", " ");
      if (last.indexOf("&") >= 0) last = last.replaceAll("&", " ");
      for (pos = 0; pos < worker.size(); pos++)
         {
         if (worker.get(pos).indexOf("&") >= 0)
            {
            worker.set(pos, worker.get(pos).replaceAll("&", " "));
            }
         }
      return worker;
      }


   /**
    * Reads the two UTF-8 resource files into verbdata and verbdata2, one list item per line.
    * verbdata holds the entries that Play reads by line offset, and verbdata2 the form tables for
    * generateForms.
    */
   public static void readverbFile()
      {
      verbdata = new ArrayList<String>(1000);

      verbdata2 = new ArrayList<String>(1000);
      
      try
         {
         BufferedReader in = new BufferedReader(
                     new InputStreamReader(B6game1.class.getResourceAsStream
                     ("/res/navajo_game6.txt"), "UTF8"));
         String line;
            while ((line = in.readLine()) != null)
               {
               verbdata.add(line);  
               if (line.indexOf("vform") >= 0)
                  line = line.substring(0, line.indexOf("_"));
               
               }
            in.close();
         }
      catch (IOException e)
         {
         // On a read error only the greeting is shown, and verbdata keeps the lines read so far.
         textarea1.setText("Yá'át'ééh!");
         }
         
      try
         {
         BufferedReader in = new BufferedReader(
                     new InputStreamReader(B6game1.class.getResourceAsStream
                     ("/res/G6verbdatasup.txt"), "UTF8"));
         String line;
            while ((line = in.readLine()) != null)
               {
               verbdata2.add(line);  
               }
            in.close();
            // The first line of the form tables is a heading and is removed, so generateForms
            // scans only the rows after it.
            verbdata2.remove(0);  // removing headline
         }
      catch (IOException e)
         {
         }  
  

      }
        
         
   /**
    * Writes scramble into the 14 sentence boxes. count is the token count, so cells before k-count
    * are padding and cells from k on lie past the sentence, and both are erased. With 2 padding
    * cells and 3 tokens, boxes 3 to 5 get text and the rest are blanked.
    */
   public static void writeBoxes(int count, Color palette)
      {
      int k = scramble.size();
      for (int i = 0; i < 14; i++)
         {
         boolean clearit = (i < k-count) | (i >= k);
         switch (i) {
            case 0:
               if (clearit)
                  {
                  field1.setText("");
                  eraseField(field1);
                  } else 
                  {
                  field1.setText(scramble.get(i));
                  field1.setBackground(palette);
                  field1.setBorder(b1);
                  }
               break;
            case 1:
               if (clearit)
                  {
                  field2.setText("");
                  eraseField(field2);
                  } else 
                  {
                  field2.setText(scramble.get(i));
                  field2.setBackground(palette);
                  field2.setBorder(b1);
                  }
               break;
            case 2:
                if (clearit)
                  {
                  field3.setText("");
                  eraseField(field3);
                  } else 
                  {
                  field3.setText(scramble.get(i));
                  field3.setVisible(true);
                  field3.setBackground(palette);
                  field3.setBorder(b1);
                  }
               break;
            case 3:
               if (clearit)
                  {
                  field4.setText("");
                  eraseField(field4);
                  } else 
                  {
                  field4.setText(scramble.get(i));
                  field4.setVisible(true);
                  field4.setBackground(palette);
                  field4.setBorder(b1);
                  }
               break;
            case 4:
               if (clearit)
                  {
                  field5.setText("");
                  eraseField(field5);
                  } else 
                  {
                  field5.setText(scramble.get(i));
                  field5.setVisible(true);
                  field5.setBackground(palette);
                  field5.setBorder(b1);
                  }
               break;
            case 5:
               if (clearit)
                  {
                  field6.setText("");
                  eraseField(field6);
                  } else 
                  {
                  field6.setText(scramble.get(i));
                  field6.setVisible(true);
                  field6.setBackground(palette);
                  field6.setBorder(b1);
                  }
               break;
            case 6:
               if (clearit)
                  {
                  field7.setText("");
                  eraseField(field7);
                  } else 
                  {
                  field7.setText(scramble.get(i));
                  field7.setVisible(true);
                  field7.setBackground(palette);
                  field7.setBorder(b1);
                  }
               break;
            case 7:
               if (clearit)
                  {
                  field8.setText("");
                  eraseField(field8);
                  } else 
                  {
                  field8.setText(scramble.get(i));
                  field8.setVisible(true);
                  field8.setBackground(palette);
                  field8.setBorder(b1);
                  }
               break;
            case 8:
               if (clearit)
                  {
                  field9.setText("");
                  eraseField(field9);
                  } else 
                  {
                  field9.setText(scramble.get(i));
                  field9.setVisible(true);
                  field9.setBackground(palette);
                  field9.setBorder(b1);
                  }
               break;
            case 9:
               if (clearit)
                  {
                  field10.setText("");
                  eraseField(field10);
                  } else 
                  {
                  field10.setText(scramble.get(i));
                  field10.setVisible(true);
                  field10.setBackground(palette);
                  field10.setBorder(b1);
                  }
               break;
            case 10:
               if (clearit)
                  {
                  field11.setText("");
                  eraseField(field11);
                  } else 
                  {
                  field11.setText(scramble.get(i));
                  field11.setVisible(true);
                  field11.setBackground(palette);
                  field11.setBorder(b1);
                  }
               break;
            case 11:
               if (clearit)
                  {
                  field12.setText("");
                  eraseField(field12);
                  } else 
                  {
                  field12.setText(scramble.get(i));
                  field12.setVisible(true);
                  field12.setBackground(palette);
                  field12.setBorder(b1);
                  }
               break;
            case 12:
               if (clearit)
                  {
                  field13.setText("");
                  eraseField(field13);
                  } else 
                  {
                  field13.setText(scramble.get(i));
                  field13.setVisible(true);
                  field13.setBackground(palette);
                  field13.setBorder(b1);
                  }
               break;
            case 13:
               if (clearit)
                  {
                  field14.setText("");
                  eraseField(field14);
                  } else 
                  {
                  field14.setText(scramble.get(i));
                  field14.setVisible(true);
                  field14.setBackground(palette);
                  field14.setBorder(b1);
                  }
               break;
            
            } 
         }
      }
   
   
   /**
    * Hides a box by painting it and its border in the background colour and emptying it; it stays
    * visible, so it still takes its place in the grid.
    */
   public static void eraseField(JTextField field)
      {
      field.setBackground(tan);
      field.setBorder(BorderFactory.createLineBorder(tan));
      field.setText("");
      field.setVisible(true);
      }
   
   
   /**
    * Puts word into the sentence box numbered fieldmarker, counted from 1, and colours it; a
    * number outside 1 to 14 changes nothing.
    */
   public static void fillBlank(Color palette)
      {
      switch (fieldmarker) 
         {
         case 1:
            field1.setText(word);
            field1.setBackground(palette);
            break;
         case 2:
            field2.setText(word);
            field2.setBackground(palette);
            break;
         case 3:
            field3.setText(word);
            field3.setBackground(palette);
            break;
         case 4:
            field4.setText(word);
            field4.setBackground(palette);
            break;
         case 5:
            field5.setText(word);
            field5.setBackground(palette);
            break;
         case 6:
            field6.setText(word);
            field6.setBackground(palette);
            break;
         case 7:
            field7.setText(word);
            field7.setBackground(palette);
            break;
         case 8:
            field8.setText(word);
            field8.setBackground(palette);
            break;
         case 9:
            field9.setText(word);
            field9.setBackground(palette);
            break;
         case 10:
            field10.setText(word);
            field10.setBackground(palette);
            break;
         case 11:
            field11.setText(word);
            field11.setBackground(palette);
            break;
         case 12:
            field12.setText(word);
            field12.setBackground(palette);
            break;
         case 13:
            field13.setText(word);
            field13.setBackground(palette);
            break;
         case 14:
            field14.setText(word);
            field14.setBackground(palette);
            break;
         }
      }

      
   /**
    * Recolours the choice box last picked, by its number in pastlit; with pastlit 0 no box
    * changes.
    */
   public static void colorPicked(Color palette)
      { 
      switch (pastlit) 
         {
         case 1:
            pairfield1.setBackground(palette);
            break;
         case 2:
            pairfield2.setBackground(palette);
            break;
         case 3:
            pairfield3.setBackground(palette);
            break;
         case 4:
            pairfield4.setBackground(palette);
            break;
         case 5:
            pairfield5.setBackground(palette);
            break;
         case 6:
            pairfield6.setBackground(palette);
            break;
         case 7:
            pairfield7.setBackground(palette);
            break;
         }
      }

      
   /**
    * Recolours choice boxes 1 to visibleboxes, so in four-choice mode boxes 5 to 7 keep their
    * erased look.
    */
   private static void setpairfieldColor(Color palette)
      {
         for (int i = 1; i <= visibleboxes; i++)
         {
         switch (i) 
            {
            case 1:
               pairfield1.setBackground(palette);
               break;
            case 2:
               pairfield2.setBackground(palette);
               break;
            case 3:
               pairfield3.setBackground(palette);
               break;
            case 4:
               pairfield4.setBackground(palette);
               break;
            case 5:
               pairfield5.setBackground(palette);
               break;
            case 6:
               pairfield6.setBackground(palette);
               break;
            case 7:
                  pairfield7.setBackground(palette);
               break;
            }
         }
      }

   
   /**
    * Marks each sentence box green if it matches its token, or pink with a heavy border if not,
    * sets allcorrect, and copies the box texts into boxtexts. Padding cells are skipped.
    */
   private static void checktheResults()
      {
      Color pink = new Color(255, 182, 193), mint = new Color(  0, 255,   0);
      // allcorrect starts true and is cleared by any box that fails.
      allcorrect = true;
      boolean alternatives = false, checkwider = false, lastfield = false;
      // alternatives is set when the entry lists more than one correct form.
      if (correctset.size() > 1) alternatives = true;
      // k is the padding count. boxtexts gets an entry only from k on, so boxtexts.get(j) is the
      // box text for token j of bramble. markBlank depends on this alignment.
      int k = scramble.size()-bramble.size();
      boxtexts.clear();
      for (int i = 0; i < scramble.size(); i++)
         {
         if (i >= k)
            {
            // At the blank's cell, with alternatives, checkwider lets any listed correct form
            // pass, not just the sentence's own token; it is cleared when it lets a box pass.
            if (alternatives & (i == fieldmarker-1))
               {
               checkwider = true;
               // lastfield marks that the blank is the sentence's last token.
               if (hotspot == bramble.size()-1) lastfield = true;
               }
            switch (i) {
               case 0:
                  // Every shown cell is compared with its token, so text typed into any sentence
                  // box is graded as well as the blank.
                  if (field1.getText().equals(bramble.get(i-k)))
                     {
                     field1.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field1.getText()) >= 0)
                        {
                        field1.setBackground(mint);
                        checkwider = false;
                        } else
                        {
                        field1.setBackground(pink);
                        field1.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field1.getText());
                  break;
              case 1:
                   if (field2.getText().equals(bramble.get(i-k)))
                     {
                     field2.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field2.getText()) >= 0)
                        {
                        field2.setBackground(mint);
                        checkwider = false;
                        // An accepted alternative in the last cell becomes the new last, keeping
                        // last's closing mark; with last fg. and the pick fh, last becomes fh.,
                        // which setsingleValue shows after a correct check.
                        if (lastfield)
                           {
                           last = field2.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field2.setBackground(pink);
                        field2.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field2.getText());
                  break;
              case 2:
                   if (field3.getText().equals(bramble.get(i-k)))
                     {
                     field3.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field3.getText()) >= 0)
                        {
                        field3.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field3.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field3.setBackground(pink);
                        field3.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field3.getText());
                  break;
              case 3:
                   if (field4.getText().equals(bramble.get(i-k)))
                     {
                     field4.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field4.getText()) >= 0)
                        {
                        field4.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field4.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field4.setBackground(pink);
                        field4.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field4.getText());
                  break;
              case 4:
                   if (field5.getText().equals(bramble.get(i-k)))
                     {
                     field5.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field5.getText()) >= 0)
                        {
                        field5.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field5.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field5.setBackground(pink);
                        field5.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field5.getText());
                  break;
              case 5:
                   if (field6.getText().equals(bramble.get(i-k)))
                     {
                     field6.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field6.getText()) >= 0)
                        {
                        field6.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field6.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field6.setBackground(pink);
                        field6.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field6.getText());
                  break;
              case 6:
                   if (field7.getText().equals(bramble.get(i-k)))
                     {
                     field7.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field7.getText()) >= 0)
                        {
                        field7.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field7.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field7.setBackground(pink);
                        field7.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field7.getText());
                  break;
              case 7:
                   if (field8.getText().equals(bramble.get(i-k)))
                     {
                     field8.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field8.getText()) >= 0)
                        {
                        field8.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field8.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field8.setBackground(pink);
                        field8.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field8.getText());
                  break;
              case 8:
                   if (field9.getText().equals(bramble.get(i-k)))
                     {
                     field9.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field9.getText()) >= 0)
                        {
                        field9.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field9.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field9.setBackground(pink);
                        field9.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field9.getText());
                  break;
              case 9:
                   if (field10.getText().equals(bramble.get(i-k)))
                     {
                     field10.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field10.getText()) >= 0)
                        {
                        field10.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field10.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field10.setBackground(pink);
                        field10.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field10.getText());
                  break;
              case 10:
                   if (field11.getText().equals(bramble.get(i-k)))
                     {
                     field11.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field11.getText()) >= 0)
                        {
                        field11.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field11.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field11.setBackground(pink);
                        field11.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field11.getText());
                  break;
              case 11:
                   if (field12.getText().equals(bramble.get(i-k)))
                     {
                     field12.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field12.getText()) >= 0)
                        {
                        field12.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field12.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field12.setBackground(pink);
                        field12.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field12.getText());
                  break;
              case 12:
                   if (field13.getText().equals(bramble.get(i-k)))
                     {
                     field13.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field13.getText()) >= 0)
                        {
                        field13.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field13.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field13.setBackground(pink);
                        field13.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field13.getText());
                  break;
              case 13:
                   if (field14.getText().equals(bramble.get(i-k)))
                     {
                     field14.setBackground(mint);
                     } else
                     {
                     if (checkwider & correctset.indexOf(field14.getText()) >= 0)
                        {
                        field14.setBackground(mint);
                        checkwider = false;
                        if (lastfield)
                           {
                           last = field14.getText()+last.substring(last.length()-1);
                           lastfield = false;
                           }
                        } else
                        {
                        field14.setBackground(pink);
                        field14.setBorder(b2);
                        allcorrect = false;
                        }
                     } boxtexts.add(field14.getText());
                  break;
               } 

            }
         }

      }
      
            
   /**
    * Writes setting into the sentence box at the 0-based index fieldnum; indexes outside 0 to 13
    * are ignored.
    */
   public static void setsingleValue(int fieldnum, String setting)
      {
      switch (fieldnum) 
         {
         case 0:
            field1.setText(setting);
            break;
         case 1:
            field2.setText(setting);
            break;
         case 2:
            field3.setText(setting);
            break;
         case 3:
            field4.setText(setting);
            break;
         case 4:
            field5.setText(setting);
            break;
         case 5:
            field6.setText(setting);
            break;
         case 6:
            field7.setText(setting);
            break;
         case 7:
            field8.setText(setting);
            break;
         case 8:
            field9.setText(setting);
            break;
         case 9:
            field10.setText(setting);
            break;
         case 10:
            field11.setText(setting);
            break;
         case 11:
            field12.setText(setting);
            break;
         case 12:
            field13.setText(setting);
            break;
         case 13:
            field14.setText(setting);
            break;
         }
      }

   
   /**
    * Colours each visible choice box whose text is one of the correct forms; Show answers calls it
    * with sky to show them and with cream to hide them again.
    */
   public static void showmultipleAnswers(Color palette)
      {
      for (int i = 1; i <= visibleboxes; i++)
         {
         switch (i) 
            {
            case 1:
               if (correctset.indexOf(pairfield1.getText()) >= 0)
                  pairfield1.setBackground(palette);
               break;
            case 2:
               if (correctset.indexOf(pairfield2.getText()) >= 0)
                  pairfield2.setBackground(palette);
               break;
            case 3:
               if (correctset.indexOf(pairfield3.getText()) >= 0)
                  pairfield3.setBackground(palette);
               break;
            case 4:
               if (correctset.indexOf(pairfield4.getText()) >= 0)
                  pairfield4.setBackground(palette);
               break;
            case 5:
               if (correctset.indexOf(pairfield5.getText()) >= 0)
                  pairfield5.setBackground(palette);
               break;
            case 6:
               if (correctset.indexOf(pairfield6.getText()) >= 0)
                  pairfield6.setBackground(palette);
               break;
            case 7:
               if (correctset.indexOf(pairfield7.getText()) >= 0)
                  pairfield7.setBackground(palette);
               break;
            }
         }
      }
   
      
   /**
    * Updates the blank box at scramble index hotspot plus padding. With answers showing, a box
    * that does not already hold the expected token gets that token plus "!" in sky blue. Otherwise
    * the player's pick is put back from boxtexts and graded again. hotspot must be a valid token
    * index.
    */
   public static void markBlank()
      {
      // Same colours as checktheResults, so a restored pick looks as it did after the check.
      Color pink = new Color(255, 182, 193), mint = new Color(  0, 255,   0);
      int k = scramble.size()-bramble.size();
      // toggle1 was flipped just before this call, so true means the answers were just turned on.
      if (toggle1 == true)
         {
         // The switch picks the blank's box by its 0-based index, the token index plus the padding
         // count.
         switch (hotspot+k) {
            case 0:
               // If the blank does not already hold the token, it shows the token with ! appended,
               // such as de!, in sky blue with the plain border.
               if (!(bramble.get(hotspot)).equals(field1.getText()))
                  {
                  field1.setText(bramble.get(hotspot)+'!');
                  field1.setBackground(sky);
                  field1.setBorder(b1);
                  }
               break;
           case 1:
               if (!(bramble.get(hotspot)).equals(field2.getText()))
                  {
                  field2.setText(bramble.get(hotspot)+'!');
                  field2.setBackground(sky);
                  field2.setBorder(b1);
                  }
               break;
           case 2:
               if (!(bramble.get(hotspot)).equals(field3.getText()))
                  {
                  field3.setText(bramble.get(hotspot)+'!');
                  field3.setBackground(sky);
                  field3.setBorder(b1);
                  }
               break;
           case 3:
               if (!(bramble.get(hotspot)).equals(field4.getText()))
                  {
                  field4.setText(bramble.get(hotspot)+'!');
                  field4.setBackground(sky);
                  field4.setBorder(b1);
                  }
               break;
           case 4:
               if (!(bramble.get(hotspot)).equals(field5.getText()))
                  {
                  field5.setText(bramble.get(hotspot)+'!');
                  field5.setBackground(sky);
                  field5.setBorder(b1);
                  }
               break;
           case 5:
               if (!(bramble.get(hotspot)).equals(field6.getText()))
                  {
                  field6.setText(bramble.get(hotspot)+'!');
                  field6.setBackground(sky);
                  field6.setBorder(b1);
                  }
               break;
           case 6:
               if (!(bramble.get(hotspot)).equals(field7.getText()))
                  {
                  field7.setText(bramble.get(hotspot)+'!');
                  field7.setBackground(sky);
                  field7.setBorder(b1);
                  }
               break;
           case 7:
               if (!(bramble.get(hotspot)).equals(field8.getText()))
                  {
                  field8.setText(bramble.get(hotspot)+'!');
                  field8.setBackground(sky);
                  field8.setBorder(b1);
                  }
               break;
           case 8:
               if (!(bramble.get(hotspot)).equals(field9.getText()))
                  {
                  field9.setText(bramble.get(hotspot)+'!');
                  field9.setBackground(sky);
                  field9.setBorder(b1);
                  }
               break;
           case 9:
               if (!(bramble.get(hotspot)).equals(field10.getText()))
                  {
                  field10.setText(bramble.get(hotspot)+'!');
                  field10.setBackground(sky);
                  field10.setBorder(b1);
                  }
               break;
            case 10:
               if (!(bramble.get(hotspot)).equals(field11.getText()))
                  {
                  field11.setText(bramble.get(hotspot)+'!');
                  field11.setBackground(sky);
                  field11.setBorder(b1);
                  }
               break;
           case 11:
               if (!(bramble.get(hotspot)).equals(field12.getText()))
                  {
                  field12.setText(bramble.get(hotspot)+'!');
                  field12.setBackground(sky);
                  field12.setBorder(b1);
                  }
               break;
           case 12:
               if (!(bramble.get(hotspot)).equals(field13.getText()))
                  {
                  field13.setText(bramble.get(hotspot)+'!');
                  field13.setBackground(sky);
                  field13.setBorder(b1);
                  }
               break;
           case 13:
               if (!(bramble.get(hotspot)).equals(field14.getText()))
                  {
                  field14.setText(bramble.get(hotspot)+'!');
                  field14.setBackground(sky);
                  field14.setBorder(b1);
                  }
               break;
           }
         } else
         {
         // Answers turned off: the pick saved at the check is written back and coloured by
         // comparing it with the sentence token only.
         switch (hotspot+k) {
            case 0:
               // boxtexts uses token positions, the same as bramble.
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field1.setBackground(mint);
                  } else 
                  {
                  field1.setBackground(pink);
                  field1.setBorder(b2);
                  }
               field1.setText(boxtexts.get(hotspot));
               break;
           case 1:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field2.setBackground(mint);
                  } else 
                  {
                  field2.setBackground(pink);
                  field2.setBorder(b2);
                  }
               field2.setText(boxtexts.get(hotspot));
               break;
           case 2:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field3.setBackground(mint);
                  } else 
                  {
                  field3.setBackground(pink);
                  field3.setBorder(b2);
                  }
               field3.setText(boxtexts.get(hotspot));
               break;
           case 3:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field4.setBackground(mint);
                  } else 
                  {
                  field4.setBackground(pink);
                  field4.setBorder(b2);
                  }
               field4.setText(boxtexts.get(hotspot));
               break;
           case 4:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field5.setBackground(mint);
                  } else 
                  {
                  field5.setBackground(pink);
                  field5.setBorder(b2);
                  }
               field5.setText(boxtexts.get(hotspot));
               break;
           case 5:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field6.setBackground(mint);
                  } else 
                  {
                  field6.setBackground(pink);
                  field6.setBorder(b2);
                  }
               field6.setText(boxtexts.get(hotspot));
               break;
           case 6:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field7.setBackground(mint);
                  } else 
                  {
                  field7.setBackground(pink);
                  field7.setBorder(b2);
                  }
               field7.setText(boxtexts.get(hotspot));
               break;
           case 7:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field8.setBackground(mint);
                  } else 
                  {
                  field8.setBackground(pink);
                  field8.setBorder(b2);
                  }
               field8.setText(boxtexts.get(hotspot));
               break;
           case 8:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field9.setBackground(mint);
                  } else 
                  {
                  field9.setBackground(pink);
                  field9.setBorder(b2);
                  }
               field9.setText(boxtexts.get(hotspot));
               break;
           case 9:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field10.setBackground(mint);
                  } else 
                  {
                  field10.setBackground(pink);
                  field10.setBorder(b2);
                  }
               field10.setText(boxtexts.get(hotspot));
               break;
            case 10:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field11.setBackground(mint);
                  } else 
                  {
                  field11.setBackground(pink);
                  field11.setBorder(b2);
                  }
               field11.setText(boxtexts.get(hotspot));
               break;
           case 11:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field12.setBackground(mint);
                  } else 
                  {
                  field12.setBackground(pink);
                  field12.setBorder(b2);
                  }
               field12.setText(boxtexts.get(hotspot));
               break;
           case 12:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field13.setBackground(mint);
                  } else 
                  {
                  field13.setBackground(pink);
                  field13.setBorder(b2);
                  }
               field13.setText(boxtexts.get(hotspot));
               break;
           case 13:
               if (boxtexts.get(hotspot).equals(bramble.get(hotspot)))
                  {
                  field14.setBackground(mint);
                  } else 
                  {
                  field14.setBackground(pink);
                  field14.setBorder(b2);
                  }
               field14.setText(boxtexts.get(hotspot));
               break;
           }
         }
      } 
      
   
   /**
    * Empties the message area and every sentence and choice box. Boxes 2 to 6 get cream and the
    * look-and-feel's default text field border, while box 1, boxes 7 to 14 and choice boxes 5 to 7
    * are erased to the background.
    */
   public static void clearAll()
      {
      textarea1.setText("");
      eraseField(field1);
      field2.setText("");
      field2.setBackground(cream);
      field2.setBorder(UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border"));
      field3.setText("");
      field3.setBackground(cream);
      field3.setBorder(UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border"));
      field4.setText("");
      field4.setBackground(cream);
      field4.setBorder(UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border"));
      field5.setText("");
      field5.setBackground(cream);
      field5.setBorder(UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border"));
      field6.setText("");
      field6.setBackground(cream);
      field6.setBorder(UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border"));
      eraseField(field7);
      eraseField(field8);
      eraseField(field9);
      eraseField(field10);
      eraseField(field11);
      eraseField(field12);
      eraseField(field13);
      eraseField(field14);
      pairfield1.setText("");
      pairfield1.setBackground(cream);
      pairfield2.setText("");
      pairfield2.setBackground(cream);
      pairfield3.setText("");
      pairfield3.setBackground(cream);
      pairfield4.setText("");
      pairfield4.setBackground(cream);
     
      eraseField(pairfield5);
      eraseField(pairfield6);
      eraseField(pairfield7);
      }
      

   /**
    * Adds letter shortcuts to a text field: Ctrl with a digit, minus, equals, L or N inserts a
    * letter at the caret, and typed bracket sequences are replaced by letters.
    */
   public static void navTyper2(JTextField field)
      {
      // Focus traversal keys are turned off for this field, so Tab reaches its key listener
      // instead of moving focus.
      field.setFocusTraversalKeysEnabled(false);
      field.addKeyListener(new KeyListener()
         {
         int i,j;
         // control follows whether Ctrl is held: set on its press and cleared on its release.
         boolean control = false;

	     public void keyPressed(KeyEvent evt)
            {
            if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {control = true;}
            if (control)
               {
               if (evt.getKeyCode() == KeyEvent.VK_1)               //control 1
                  {
                  // Each shortcut splices its letter in at the caret and moves the caret past it.
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"á"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_2)        //control 2
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"ą"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_3)        //control 3
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"\u00e1\u0328"+field.getText().substring(i));
                  // A vowel with a combining ogonek is two characters, so the caret moves on by 2.
                  field.setCaretPosition(i+2);
                  } else if (evt.getKeyCode() == KeyEvent.VK_4)         //control 4
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"é"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_5)          //control 5
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"ę"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_6)           //control 6
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"\u00e9\u0328"+field.getText().substring(i));
                  field.setCaretPosition(i+2);
                  } else if (evt.getKeyCode() == KeyEvent.VK_7)            //control 7
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"í"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_8)             //control 8
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"į"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_9)              //control 9
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"\u00ed\u0328"+field.getText().substring(i));
                  field.setCaretPosition(i+2);
                  } else if (evt.getKeyCode() == KeyEvent.VK_0)          //control 0
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"ó"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_MINUS)            //control hyphen
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"ǫ"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_EQUALS)         //control equals
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"\u00f3\u0328"+field.getText().substring(i));
                  field.setCaretPosition(i+2);
                  } else if (evt.getKeyCode() == KeyEvent.VK_L)         //control L
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"ł"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  } else if (evt.getKeyCode() == KeyEvent.VK_N)       //control N
                  {
                  i = field.getCaretPosition();
                  field.setText(field.getText().substring(0, i)+"ń"+field.getText().substring(i));
                  field.setCaretPosition(i+1);
                  }
          
               }
            }
            
         // Releasing Ctrl ends the shortcut mode; other releases are ignored.
         public void keyReleased(KeyEvent evt)  
            {
            if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {control = false;}
            }
            
         // After each typed key the whole text is rewritten: [ before a vowel adds an acute, ] an
         // ogonek and [] both, while [l gives ł and [n gives ń.
         public void keyTyped(KeyEvent evt)   
            {
            i = field.getCaretPosition();
            // The [] forms are replaced before the single-bracket ones; otherwise the ]a inside
            // []a would match first and leave a stray [. Each replaceFirst changes only the first
            // match per keystroke.
            field.setText(field.getText().replaceFirst("\\[\\]a","\u00e1\u0328")); //acute + ogonek
            field.setText(field.getText().replaceFirst("\\[a","á")); //acute
            field.setText(field.getText().replaceFirst("\\]a","ą")); //aogonek
            field.setText(field.getText().replaceFirst("\\[\\]e","\u00e9\u0328")); //acute + ogonek
            field.setText(field.getText().replaceFirst("\\[e","é")); //acute
            field.setText(field.getText().replaceFirst("\\]e","ę")); //eogonek
            field.setText(field.getText().replaceFirst("\\[\\]i","\u00ed\u0328")); //acute + ogonek
            field.setText(field.getText().replaceFirst("\\[i","í")); //acute
            field.setText(field.getText().replaceFirst("\\]i","į")); //iogonek
            field.setText(field.getText().replaceFirst("\\[\\]o","\u00f3\u0328")); //acute + ogonek
            field.setText(field.getText().replaceFirst("\\[o","ó")); //acute
            field.setText(field.getText().replaceFirst("\\]o","ǫ")); //oogonek
            field.setText(field.getText().replaceFirst("\\[l","ł")); //slashed l
            field.setText(field.getText().replaceFirst("\\[n","ń")); //acute
            // Replacements shorten the text, so the caret saved before them is clamped to the new
            // length.
            j = field.getText().length();
            if (i > j) //safeguard against cursor placed beyond end of shortened text
               {
               field.setCaretPosition(j);
               } else
               {
               field.setCaretPosition(i);
               }
            }
        });
      }
    
  
   /**
    * Places one component at grid cell x, y with the given span and anchor. Every cell gets the
    * same weight, so extra space is spread evenly; fill NONE keeps each component at its preferred
    * size, and the insets add 10 pixels above, 3 below and 5 on each side.
    */
   private void addItem(JPanel panel, JComponent component, int x, int y, 
 		int width, int height, int align)
 		{
	    GridBagConstraints gc = new GridBagConstraints();
	    gc.gridx = x;
	    gc.gridy = y;
	    gc.gridwidth = width;
	    gc.gridheight = height;
	    gc.weightx = 100.0;
	    gc.weighty = 100.0;
 	    gc.insets = new Insets(10, 5, 3, 5);
 	    gc.anchor = align;
	
	    gc.fill = GridBagConstraints.NONE;
	    panel.add(component, gc);
	} // end addItem

 
   /**
    * Builds the window around a new panel; pack lays it out and setSize then fixes the window at
    * 1380 by 600 pixels. Closing the window ends the program.
    */
   private static void createAndShowGUI()
      {
      frame = new JFrame("Fun With Navajo Verbs Conjugation Game 6 (Ver. 20240228) ©2024 Example Studio  All rights reserved");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(new B6game1());
      frame.pack();
      frame.setSize(1380, 600);
      frame.setVisible(true);
      }
    
   /**
    * main returns right after scheduling; the window then runs on the event-dispatch thread until
    * it is closed.
    */
   public static void main(String[] args)
      {
    
      //Schedule a job for the event-dispatch thread:
      //creating and showing this application's GUI.
      
      SwingUtilities.invokeLater(new Runnable()
         {
        
         public void run()
            {
            createAndShowGUI();
            }
         });
      }
   
   }
